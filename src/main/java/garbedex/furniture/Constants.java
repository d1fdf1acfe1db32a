/*
 * Holds the shared string constants: the twelve room codes that FurnitureLibrary.getFurniture
 * matches in its switch, two more names, rate and share, the recommended-apps server address and
 * three dotted identifiers.
 */
package garbedex.furniture;

public class Constants {
    /**
     * The values are matched exactly and case-sensitively as switch labels, so changing one
     * changes which code string selects its list.
     */
    public static final String BATHROOM        = "bathroom";
    public static final String LIVINGROOM      = "livingroom";
    public static final String KITCHEN         = "kitchen";
    public static final String BEDROOM         = "bedroom";
    public static final String KLASS           = "class";
    public static final String OFFICE          = "office";
    public static final String POOL            = "pool";
    public static final String CAFE            = "cafe";
    public static final String GAME_ROOM       = "gameroom";
    public static final String CINEMA          = "cinema";
    public static final String STORE_SWEETS    = "sweets";
    public static final String STORE_DRESS     = "shop";
    public static final String RATE            = "rate";
    public static final String SHARE           = "share";

    /** The recommended-apps server; the system property garbedex.server points it elsewhere. */
    public static final String SERVER_ADDRESS =
            System.getProperty("garbedex.server", "http://203.0.113.10:8080/recommended/");

    /**
     * These are dotted identifiers in the same form as the app's own application ID.
     */
    public static final String RECOMMENDED1 = "garbedex.dress";
    public static final String RECOMMENDED2 = "garbedex.food";
    public static final String RECOMMENDED3 = "skywave.chancellery";
}
