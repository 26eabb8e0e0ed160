package c.b.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK: the creator of mediation adapters (there are none).
 */
public final class k10 {
}
