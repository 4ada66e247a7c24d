/*
 * Decodes the tagged-field parcel format. Every field starts with an int header whose low 16 bits
 * are the field id and whose high 16 bits are the size, or all ones followed by a separate size
 * int. Each reader checks the size, reads the value, then jumps to start plus size, so the next
 * read always begins at a field header. An object is read by calling validateObjectHeader, reading
 * fields by header until its end, then calling ensureAtEnd. The rest of the class writes the
 * signed-in user's favourites, quick-list categories and language pair under one user document,
 * and skips every write when AppDataManager has no user id.
 */
package rpc.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.application.GlobalApplication;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.words.AppDataManager;
import database.DocumentReference;
import quicklist.QuickListEntry;

/**
 * Reads the tagged-field parcels that ui.DrawableUtils writes, and keeps the signed-in user's
 * data (favourites, staple categories, language pair) in the document store.
 */
public final class ParcelReader {

    /** Header id of a whole object, as DrawableUtils.beginObjectHeader writes it. */
    public static final int OBJECT_HEADER = 20293;

    /**
     * There are no instances; every member is static.
     */
    private ParcelReader() {
    }

    /**
     * Takes the size from the header's high 16 bits unless they are all ones, in which case the
     * real size is the next int in the parcel. For example, header 0x00080003 gives size 8, while
     * 0xFFFF0003 reads the size from the parcel and advances the position by 4.
     */
    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 & 0xFFFF : parcel.readInt();
    }

    /**
     * Fails before any of the field's bytes are read when a fixed-width field carries a different
     * size, so a mismatched tag shows up as an exception instead of misaligned reads.
     */
    public static void checkSize(Parcel parcel, int header, int required) {
        int size = readSize(header, parcel);
        if (size != required) {
            throw new IllegalStateException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    // The names under which signin.parcel.ParcelCreator reads the same fields.
    public static int beginRecord(Parcel parcel) { return validateObjectHeader(parcel); }
    public static void finishRecord(int end, Parcel parcel) { ensureAtEnd(end, parcel); }
    public static void skipField(int header, Parcel parcel) { skipUnknownField(header, parcel); }
    public static int readIntField(int header, Parcel parcel) { return readInt(header, parcel); }
    public static boolean readBooleanField(int header, Parcel parcel) { return readBoolean(header, parcel); }
    public static long readLongField(int header, Parcel parcel) { return readLong(header, parcel); }
    public static String readStringField(int header, Parcel parcel) { return createString(header, parcel); }
    public static byte[] readByteArrayField(int header, Parcel parcel) { return createByteArray(header, parcel); }
    public static ArrayList<String> readStringListField(int header, Parcel parcel) { return createStringList(header, parcel); }
    public static Bundle readBundleField(int header, Parcel parcel) { return createBundle(header, parcel); }
    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }
    public static <T> ArrayList<T> readParcelableListField(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createTypedList(parcel, header, creator); }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // The object's own header is read here, unlike the field readers, which are handed a
        // header the caller already read.
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        // This is taken after readSize, so when the size came as an extra int the start already
        // lies past it.
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, and end past dataSize catches a size
        // longer than the parcel; for example, start 8, size 100 and dataSize 60 throws.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Called with validateObjectHeader's end once all fields are read; any position other than
     * end, short or long, throws.
     */
    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    /**
     * Lets a reader pass over a field id it has no case for, moving past its size without
     * interpreting it.
     */
    public static void skipUnknownField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * The size must be exactly 4; a field of any other size throws instead of being read.
     */
    public static int readInt(int header, Parcel parcel) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Any non-zero int is true, matching a boolean written as a 4-byte int.
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Longs need a size of exactly 8.
     */
    public static long readLong(int header, Parcel parcel) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * In this nullable variant a zero-size field means null, and any other size must be exactly 4.
     */
    public static Boolean readBooleanObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkRead(size, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Follows the same rule as readBooleanObject and returns the int boxed.
     */
    public static Integer readIntegerObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkRead(size, 4);
        return parcel.readInt();
    }

    /**
     * A zero size is null; otherwise the size must be exactly 8 bytes.
     */
    public static Long readLongObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkRead(size, 8);
        return parcel.readLong();
    }

    /**
     * Doubles follow the same rule with 8 bytes.
     */
    public static Double readDoubleObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        checkRead(size, 8);
        return parcel.readDouble();
    }

    public static String createString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // The position is saved after the size, so the jump at the end lands on the next field
        // header however many bytes readString used, padding included.
        int start = parcel.dataPosition();
        // A zero-size field stands for null; nothing is read, and the position already sits at the
        // next header.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Resetting to start + size keeps the stream aligned; for example, start 24 with size 16
        // leaves the position at 40.
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Uses the same skip-to-end pattern as createString, for a byte array.
     */
    public static byte[] createByteArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Uses the same skip-to-end pattern, for a list of strings.
     */
    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Uses the same skip-to-end pattern, for a Bundle.
     */
    public static Bundle createBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The creator reads the nested object, and the parcel is then positioned by the field's size,
     * not by how far the creator read.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Uses the same pattern, with the creator building each element of the list.
     */
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Works like checkSize, but for a size that has already been taken from the header.
     */
    private static void checkRead(int size, int required) {
        if (size != required) {
            throw new IllegalStateException("Expected size " + required + " got " + size);
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Throws NullPointerException with name as its message when value is null.
     */
    public static void requireNonNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    /** No ad service runs here: the signal event is only logged. */
    public static void reportEvent(Object reporter, Object target, String event, Pair... params) {
        // Builds one line such as "shown a=1 b=2" from the event and each pair's first and second
        // values, then logs it at debug level under the ParcelReader tag.
        StringBuilder text = new StringBuilder(event);
        for (Pair param : params) {
            text.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("ParcelReader", text.toString());
    }

    /** The user's document: user_contribution/language/user_collection/{userId}. */
    public static DocumentReference userDocument(FirebaseFirestore firestore, String userId) {
        return firestore.b("user_contribution").document("language").collection("user_collection").document(userId);
    }

    /**
     * A single daemon thread named user-data runs queued tasks one after another in submit order,
     * and as a daemon it does not hold the JVM open.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "user-data");
        thread.setDaemon(true);
        return thread;
    });

    /** Queues the task on the background thread that the user data work shares. */
    public static void execute(Runnable task) {
        // Tasks queued here never run at the same time as each other, because the executor has one
        // thread.
        BACKGROUND.execute(task);
    }

    public static FirebaseUser getCurrentUser() {
        // Returns null when nobody is signed in.
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * The first step of an account's deletion (updateUserAccountDeleteStatus): records on the
     * signed-in user's document whether the account is deleted (user_account_delete_status 1) or
     * not (0); the listener gets the result. The account itself is removed from sign-in next.
     */
    public static void deleteCurrentUser(boolean deleted, OnCompleteListener listener) {
        HashMap<String, Object> status = new HashMap<>();
        status.put("user_account_delete_status", deleted ? 1 : 0);
        // Needs a signed-in user; the status map is passed to e on user_detail/{uid}, and the
        // listener is attached to the task that call returns.
        FirebaseFirestore.d().b("user_detail").document(getCurrentUser().userData.uid).e(status).addOnCompleteListener(listener);
    }

    /** A social sign-in session; there is no such sign-in here, so getSession gives null. */
    public interface Session {
        boolean isValid();
    }

    public static Session getSession() {
        return null;
    }

    /** Stores the word as a favourite of the signed-in user: favourite_collection/language_{id}. */
    public static void addFavourite(int wordId, Context context, String name, String image) {
        // Without a signed-in user id nothing is written and no error is reported.
        String userId = AppDataManager.getUserId();
        if (userId == null) {
            return;
        }
        HashMap<String, Object> favourite = new HashMap<>();
        favourite.put("entity_id", wordId);
        favourite.put("entity_name", name);
        favourite.put("entity_table_name", "language");
        favourite.put("entity_image", image);
        favourite.put("app_id", "158");
        favourite.put("app_name", "Speak Punjabi");
        // The anonymous flag is stored as 1 or 0 rather than as a boolean.
        favourite.put("is_anonymous", FirebaseAuth.getInstance().f.isAnonymous() ? 1 : 0);
        // The document id is language_ plus the word id, so word 42 goes to
        // favourite_collection/language_42.
        favouriteDocument(userId, wordId).set(favourite);
    }

    public static void removeFavourite(Context context, int wordId) {
        String userId = AppDataManager.getUserId();
        if (userId != null) {
            // Acts on the same language_{id} document that addFavourite writes, and does nothing
            // without a user id.
            favouriteDocument(userId, wordId).b();
        }
    }

    private static DocumentReference favouriteDocument(String userId, int wordId) {
        // Shared by addFavourite and removeFavourite, so both address the same path.
        return userDocument(GlobalApplication.firestore, userId).collection("favourite_collection").document("language_" + wordId);
    }

    /** Writes the category's locally flagged word ids to the user's quick list. */
    public static void updateCategory(Context context, String categoryName) {
        String userId = AppDataManager.getUserId();
        if (userId == null) {
            return;
        }
        // Locale.ROOT keeps lower-casing independent of the device locale, so "Animals" is always
        // stored as "animals" and clearCategory finds the same document.
        String name = categoryName.toLowerCase(Locale.ROOT);
        // The id lookup uses the category name as given, not the lower-cased one, and the ids are
        // joined as, for example, "3,7,12".
        String wordIds = TextUtils.join(",", AppDataManager.getSetIdsForWord(categoryName));
        quickListDocument(userId, name).set(new QuickListEntry(1, name, wordIds).toMap());
    }

    /** Removes the category from the user's quick list. */
    public static void clearCategory(String categoryName) {
        String userId = AppDataManager.getUserId();
        if (userId != null) {
            // Lower-cases the name the same way as updateCategory, so it addresses the document
            // that method wrote.
            quickListDocument(userId, categoryName.toLowerCase(Locale.ROOT)).b();
        }
    }

    private static DocumentReference quickListDocument(String userId, String name) {
        return userDocument(GlobalApplication.firestore, userId).collection("quick_list").document(name);
    }

    /** Stores the user's language pair: app_language_connection/app_158. */
    public static void setLanguagePair(String targetLanguage, String baseLanguage) {
        // Without a user id nothing is stored.
        String userId = AppDataManager.getUserId();
        if (userId == null) {
            return;
        }
        HashMap<String, Object> pair = new HashMap<>();
        pair.put("base_language", baseLanguage);
        pair.put("target_language", targetLanguage);
        // The document id is fixed, so every call targets the same single document per user.
        userDocument(GlobalApplication.firestore, userId).collection("app_language_connection").document("app_158").set(pair);
    }

    /**
     * The same write, for the language screens that pass their own callback object; no method of
     * those classes takes the write's result, so the callback is not called.
     */
    public static void setLanguagePair(String targetLanguage, String baseLanguage, Object callback) {
        setLanguagePair(targetLanguage, baseLanguage);
    }
}
