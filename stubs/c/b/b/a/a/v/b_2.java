package c.b.b.a.a.v;

/**
 * Stand-in for the mobile ads SDK: the status that initialisation ends with.
 */
public interface b_2 {
}
