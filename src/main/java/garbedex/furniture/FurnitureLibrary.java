/*
 * Builds the picture-and-title lists behind the app's menus from drawable and string resources.
 * getPrimaryList gives the top-level menu. getFurniture maps one of the room codes in Constants to
 * that room's list through one private builder per room. Every call allocates a new ArrayList and
 * reads the titles again through the stored Context, so titles follow its current resources and
 * callers may change the returned lists freely.
 */
package garbedex.furniture;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FurnitureLibrary {
    /**
     * Used only for string lookups; this object holds the reference for as long as the object
     * itself lives.
     */
    private Context mContext;

    /**
     * Stores the Context without reading anything yet. All resource lookups happen later, when the
     * getters run, so the Context must still resolve resources at that point.
     */
    public FurnitureLibrary(Context context) {
        mContext = context;
    }

    /**
     * Returns fourteen entries. The first twelve are category buttons that share the button
     * drawable, with titles in the same order as the room codes declared in Constants: bathroom
     * first, dress store twelfth. Share and like icons with null titles follow. The entries carry
     * no code, only a drawable and text, so inserting or moving one shifts the index of every
     * later entry.
     */
    public List<PrimaryPojo> getPrimaryList() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.bathroom)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.living_room)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.kitchen)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.bedroom)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.klass)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.office)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.pool)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.cafe)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.game_room)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.cinema)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.store_sweets)));
        text.add(new PrimaryPojo(R.drawable.button, mContext.getResources().getString(R.string.store_dress)));
        // These two entries carry only an icon, so anything that shows titles must handle null.
        text.add(new PrimaryPojo(R.drawable.share, null));
        text.add(new PrimaryPojo(R.drawable.like, null));
        return text;
    }

    /**
     * Seven bathroom entries, each pairing menu_bathroomNN with bathroomN for N from 1 to 7. When
     * you add an item, keep the drawable and string suffixes in step.
     */
    private List<PrimaryPojo> getBathroom() {
        List<PrimaryPojo> text = new ArrayList<>();
        // getString throws Resources.NotFoundException for an id without a value, so every string
        // referenced in these builders must exist for the list to build.
        text.add(new PrimaryPojo(R.drawable.menu_bathroom01, mContext.getResources().getString(R.string.bathroom1)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom02, mContext.getResources().getString(R.string.bathroom2)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom03, mContext.getResources().getString(R.string.bathroom3)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom04, mContext.getResources().getString(R.string.bathroom4)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom05, mContext.getResources().getString(R.string.bathroom5)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom06, mContext.getResources().getString(R.string.bathroom6)));
        text.add(new PrimaryPojo(R.drawable.menu_bathroom07, mContext.getResources().getString(R.string.bathroom7)));
        return text;
    }

    /**
     * Ten living-room entries. The pictures come from the menu_furniture drawables and the titles
     * from living_roomN, so the two resource families have different names but are paired by
     * number.
     */
    private List<PrimaryPojo> getLivingRoom() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_furniture01, mContext.getResources().getString(R.string.living_room1)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture02, mContext.getResources().getString(R.string.living_room2)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture03, mContext.getResources().getString(R.string.living_room3)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture04, mContext.getResources().getString(R.string.living_room4)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture05, mContext.getResources().getString(R.string.living_room5)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture06, mContext.getResources().getString(R.string.living_room6)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture07, mContext.getResources().getString(R.string.living_room7)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture08, mContext.getResources().getString(R.string.living_room8)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture09, mContext.getResources().getString(R.string.living_room9)));
        text.add(new PrimaryPojo(R.drawable.menu_furniture10, mContext.getResources().getString(R.string.living_room10)));
        return text;
    }

    /**
     * Six kitchen entries, pairing menu_kitchen01 to 06 with kitchen1 to kitchen6.
     */
    private List<PrimaryPojo> getKitchen() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_kitchen01, mContext.getResources().getString(R.string.kitchen1)));
        text.add(new PrimaryPojo(R.drawable.menu_kitchen02, mContext.getResources().getString(R.string.kitchen2)));
        text.add(new PrimaryPojo(R.drawable.menu_kitchen03, mContext.getResources().getString(R.string.kitchen3)));
        text.add(new PrimaryPojo(R.drawable.menu_kitchen04, mContext.getResources().getString(R.string.kitchen4)));
        text.add(new PrimaryPojo(R.drawable.menu_kitchen05, mContext.getResources().getString(R.string.kitchen5)));
        text.add(new PrimaryPojo(R.drawable.menu_kitchen06, mContext.getResources().getString(R.string.kitchen6)));
        return text;
    }

    /**
     * Sixteen bedroom entries, the longest list here. The drawables use two-digit suffixes and the
     * strings one- or two-digit ones, matched by number.
     */
    private List<PrimaryPojo> getBedRoom() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_bedroom01, mContext.getResources().getString(R.string.bedroom1)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom02, mContext.getResources().getString(R.string.bedroom2)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom03, mContext.getResources().getString(R.string.bedroom3)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom04, mContext.getResources().getString(R.string.bedroom4)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom05, mContext.getResources().getString(R.string.bedroom5)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom06, mContext.getResources().getString(R.string.bedroom6)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom07, mContext.getResources().getString(R.string.bedroom7)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom08, mContext.getResources().getString(R.string.bedroom8)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom09, mContext.getResources().getString(R.string.bedroom9)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom10, mContext.getResources().getString(R.string.bedroom10)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom11, mContext.getResources().getString(R.string.bedroom11)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom12, mContext.getResources().getString(R.string.bedroom12)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom13, mContext.getResources().getString(R.string.bedroom13)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom14, mContext.getResources().getString(R.string.bedroom14)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom15, mContext.getResources().getString(R.string.bedroom15)));
        text.add(new PrimaryPojo(R.drawable.menu_bedroom16, mContext.getResources().getString(R.string.bedroom16)));
        return text;
    }

    /**
     * Four entries for the class code. Both the drawable and string names use two-digit suffixes,
     * class01 to class04.
     */
    private List<PrimaryPojo> getKlass() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_class01, mContext.getResources().getString(R.string.class01)));
        text.add(new PrimaryPojo(R.drawable.menu_class02, mContext.getResources().getString(R.string.class02)));
        text.add(new PrimaryPojo(R.drawable.menu_class03, mContext.getResources().getString(R.string.class03)));
        text.add(new PrimaryPojo(R.drawable.menu_class04, mContext.getResources().getString(R.string.class04)));
        return text;
    }

    /**
     * Two office entries, pairing menu_office01 and 02 with office01 and office02.
     */
    private List<PrimaryPojo> getOffice() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_office01, mContext.getResources().getString(R.string.office01)));
        text.add(new PrimaryPojo(R.drawable.menu_office02, mContext.getResources().getString(R.string.office02)));
        return text;
    }

    /**
     * Twelve pool entries, with two-digit suffixes on both resource families.
     */
    private List<PrimaryPojo> getPool() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_pool01, mContext.getResources().getString(R.string.pool01)));
        text.add(new PrimaryPojo(R.drawable.menu_pool02, mContext.getResources().getString(R.string.pool02)));
        text.add(new PrimaryPojo(R.drawable.menu_pool03, mContext.getResources().getString(R.string.pool03)));
        text.add(new PrimaryPojo(R.drawable.menu_pool04, mContext.getResources().getString(R.string.pool04)));
        text.add(new PrimaryPojo(R.drawable.menu_pool05, mContext.getResources().getString(R.string.pool05)));
        text.add(new PrimaryPojo(R.drawable.menu_pool06, mContext.getResources().getString(R.string.pool06)));
        text.add(new PrimaryPojo(R.drawable.menu_pool07, mContext.getResources().getString(R.string.pool07)));
        text.add(new PrimaryPojo(R.drawable.menu_pool08, mContext.getResources().getString(R.string.pool08)));
        text.add(new PrimaryPojo(R.drawable.menu_pool09, mContext.getResources().getString(R.string.pool09)));
        text.add(new PrimaryPojo(R.drawable.menu_pool10, mContext.getResources().getString(R.string.pool10)));
        text.add(new PrimaryPojo(R.drawable.menu_pool11, mContext.getResources().getString(R.string.pool11)));
        text.add(new PrimaryPojo(R.drawable.menu_pool12, mContext.getResources().getString(R.string.pool12)));
        return text;
    }

    /**
     * Five cafe entries, pairing menu_cafe01 to 05 with cafe01 to cafe05.
     */
    private List<PrimaryPojo> getCafe() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_cafe01, mContext.getResources().getString(R.string.cafe01)));
        text.add(new PrimaryPojo(R.drawable.menu_cafe02, mContext.getResources().getString(R.string.cafe02)));
        text.add(new PrimaryPojo(R.drawable.menu_cafe03, mContext.getResources().getString(R.string.cafe03)));
        text.add(new PrimaryPojo(R.drawable.menu_cafe04, mContext.getResources().getString(R.string.cafe04)));
        text.add(new PrimaryPojo(R.drawable.menu_cafe05, mContext.getResources().getString(R.string.cafe05)));
        return text;
    }

    /**
     * A single game-room entry. The result is still a new mutable list, so callers can append to
     * it like any other.
     */
    private List<PrimaryPojo> getGameRoom() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_gameroom01, mContext.getResources().getString(R.string.game_room1)));
        return text;
    }

    /**
     * Four cinema entries, pairing menu_cinema01 to 04 with cinema1 to cinema4.
     */
    private List<PrimaryPojo> getCinema() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_cinema01, mContext.getResources().getString(R.string.cinema1)));
        text.add(new PrimaryPojo(R.drawable.menu_cinema02, mContext.getResources().getString(R.string.cinema2)));
        text.add(new PrimaryPojo(R.drawable.menu_cinema03, mContext.getResources().getString(R.string.cinema3)));
        text.add(new PrimaryPojo(R.drawable.menu_cinema04, mContext.getResources().getString(R.string.cinema4)));
        return text;
    }

    /**
     * Four sweets-store entries, selected by the code sweets, pairing menu_sweetsNN with
     * store_sweetsN.
     */
    private List<PrimaryPojo> getStoreSweets() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_sweets01, mContext.getResources().getString(R.string.store_sweets1)));
        text.add(new PrimaryPojo(R.drawable.menu_sweets02, mContext.getResources().getString(R.string.store_sweets2)));
        text.add(new PrimaryPojo(R.drawable.menu_sweets03, mContext.getResources().getString(R.string.store_sweets3)));
        text.add(new PrimaryPojo(R.drawable.menu_sweets04, mContext.getResources().getString(R.string.store_sweets4)));
        return text;
    }

    /**
     * Six dress-store entries. The code that selects them is shop, which matches the menu_shop
     * drawables rather than the store_dress strings.
     */
    private List<PrimaryPojo> getStoreDress() {
        List<PrimaryPojo> text = new ArrayList<>();
        text.add(new PrimaryPojo(R.drawable.menu_shop01, mContext.getResources().getString(R.string.store_dress1)));
        text.add(new PrimaryPojo(R.drawable.menu_shop02, mContext.getResources().getString(R.string.store_dress2)));
        text.add(new PrimaryPojo(R.drawable.menu_shop03, mContext.getResources().getString(R.string.store_dress3)));
        text.add(new PrimaryPojo(R.drawable.menu_shop04, mContext.getResources().getString(R.string.store_dress4)));
        text.add(new PrimaryPojo(R.drawable.menu_shop05, mContext.getResources().getString(R.string.store_dress5)));
        text.add(new PrimaryPojo(R.drawable.menu_shop06, mContext.getResources().getString(R.string.store_dress6)));
        return text;
    }

    /**
     * Picks the builder whose case label equals the given code and returns its list, using exact,
     * case-sensitive matching. For example, pool yields the twelve pool entries, while Pool or
     * garden matches no case and returns the empty list created on entry. A null code throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public List<PrimaryPojo> getFurniture(String code) {
        // This is the result for unknown codes; it is replaced by the builder's own list when a
        // case matches.
        List<PrimaryPojo> text = new ArrayList<>();
        // Each case maps one Constants code to one private builder. Adding a room needs a new
        // constant, a builder and a case here, and its top-level button must be added to
        // getPrimaryList separately.
        switch (code) {
            case Constants.BATHROOM:
                text = getBathroom();
                break;
            case Constants.LIVINGROOM:
                text = getLivingRoom();
                break;
            case Constants.KITCHEN:
                text = getKitchen();
                break;
            case Constants.BEDROOM:
                text = getBedRoom();
                break;
            case Constants.KLASS:
                text = getKlass();
                break;
            case Constants.OFFICE:
                text = getOffice();
                break;
            case Constants.POOL:
                text = getPool();
                break;
            case Constants.CAFE:
                text = getCafe();
                break;
            case Constants.GAME_ROOM:
                text = getGameRoom();
                break;
            case Constants.CINEMA:
                text = getCinema();
                break;
            case Constants.STORE_SWEETS:
                text = getStoreSweets();
                break;
            case Constants.STORE_DRESS:
                text = getStoreDress();
                break;
        }
        // The result is either a fresh builder list or the empty default, and never null for a
        // non-null code.
        return text;
    }

}
