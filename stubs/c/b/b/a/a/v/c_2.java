package c.b.b.a.a.v;

/**
 * Stand-in for the mobile ads SDK: the listener told when initialisation is complete.
 */
public interface c_2 {
    void a(b_2 status);
}
