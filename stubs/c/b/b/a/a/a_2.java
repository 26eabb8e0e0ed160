package c.b.b.a.a;

/**
 * Stand-in for the mobile ads SDK: an error met while showing an ad.
 */
public class a_2 {
}
