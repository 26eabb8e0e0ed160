package c.b.b.a.a;

/**
 * Stand-in for the mobile ads SDK: an ad request, made from its builder {@link e.a_2}.
 */
public final class e {
    /**
     * The builder is ignored here, so the request holds none of its settings, unlike the SDK.
     */
    public e(e.a_2 builder) {
    }

    /** Stand-in for the mobile ads SDK: the ad request's builder. */
    public static final class a_2 {
    }
}
