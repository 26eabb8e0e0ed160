package c.b.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK: a feature flag with its value.
 */
public final class br<T> {
    public final T value;

    public br(T value) {
        this.value = value;
    }
}
