package raldadex.minegamespro;

public final class Manifest
{
    /**
     * Permission name string whose prefix is this app's package, raldadex.minegamespro.
     */
    public static final class permission
    {
        public final static String C2D_MESSAGE="raldadex.minegamespro.permission.C2D_MESSAGE";
    }
}
