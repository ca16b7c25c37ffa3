// Stand-in for GeckoLib's entry class: the stand-in needs nothing set up before its first use.
package software.bernie.geckolib;

public final class GeckoLib {
    public static void initialize() {
    }
}
