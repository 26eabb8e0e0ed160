package c.b.b.a.a;

/**
 * Stand-in for the mobile ads SDK: an error met while loading an ad.
 */
public class l {
}
