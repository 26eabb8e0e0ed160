package c.b.b.a.c;

/**
 * Stand-in for the mobile ads SDK: a wrapper that hands an object across to the ads client.
 */
public final class b_2<T> {
    public b_2(T object) {
    }
}
