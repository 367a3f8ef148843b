package app.ids;

/**
 * Resource ids, each named after its own hexadecimal value.
 */
public final class ResourceIds {

    /**
     * 2131296258 is 0x7f090002, matching the name; 2131296278 below is 0x7f090016.
     */
    public final static int resourceId7f090002 = 2131296258;

    public final static int resourceId7f090016 = 2131296278;

}
