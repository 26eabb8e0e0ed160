package c.b.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK: holds the reader of the feature flags.
 */
public final class kn {
    public static final kn a = new kn();

    public final jr d = new jr();
}
