package parcel.creators;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.material.datepicker.p_2;

import ui.DrawableUtils;

import java.util.ArrayList;

import app.sync.AppRecord;
import app.sync.ResultActivity;
import app.sync.SyncBundle;
import app.sync.SyncRequest;
import app.sync.SyncSettings;

import rpc.core.ParcelReader;

import o9.Badge;
import o9.Member;
import o9.Reference;

import p9.Conversation;
import p9.Folder;
import p9.Message;
import p9.Participant;
import p9.Session;
import p9.Timestamps;
import p9.UserInfo;

import com.google.android.gms.common.ConnectionResult;

/**
 * Parcelable creator shared by several types; {@code type} selects which one is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch taken in both newArray and createFromParcel. Any value other than 0 to 28
     * falls to their default branches and is handled as Session.
     */
    public final int type;

    /**
     * The value is fixed for the life of the creator, so one instance serves exactly one branch.
     */
    public ParcelCreator(int typeArg) {
        this.type = typeArg;
    }

    /**
     * Writes a ResultActivity in the tagged-field form read back by createFromParcel with type 10.
     * Ids 2 to 5 and their value kinds must match that reader, which skips ids it does not know
     * and leaves missing ones at their defaults.
     */
    public static void writeRecord(ResultActivity result, Parcel dest, int flags) {

        // The returned start position must be handed unchanged to finishObjectHeader once the last
        // field is written.
        int start = DrawableUtils.beginObjectHeader(20293, dest);

        DrawableUtils.writeString(dest, 2, result.id, false);

        // flags is forwarded only to this nested Parcelable. The string and long fields do not use
        // it.
        DrawableUtils.writeParcelable(dest, 3, result.data, flags, false);

        DrawableUtils.writeString(dest, 4, result.name, false);

        // Id 5 is read back with readLong, so this field must stay a long write.
        DrawableUtils.writeLong(dest, 5, result.enabled);

        // Must come after every field. Anything written later falls outside the object bounded by
        // this header.
        DrawableUtils.finishObjectHeader(start, dest);
    }

    /**
     * Writes SyncSettings in the tagged-field form read by type 11. The ids and kinds mirror that
     * reader: 1 int, 2 String, 3 long, 4 Long, 6 and 7 String, 8 Double.
     */
    public static void writeSettings(SyncSettings settings, Parcel dest) {

        int start = DrawableUtils.beginObjectHeader(20293, dest);

        DrawableUtils.writeInt(dest, 1, settings.mode);

        DrawableUtils.writeString(dest, 2, settings.accountName, false);

        DrawableUtils.writeLong(dest, 3, settings.enabled);

        // The boxed Long pairs with readLongObject at id 4 in the reader.
        DrawableUtils.writeLongObject(dest, 4, settings.interval);

        // Id 5 is never written here, so a parcel from this writer always reads back with the
        // Float field null.
        DrawableUtils.writeString(dest, 6, settings.token, false);

        DrawableUtils.writeString(dest, 7, settings.endpoint, false);

        // The boxed Double pairs with readDoubleObject at id 8 in the reader.
        DrawableUtils.writeDoubleObject(dest, 8, settings.active);

        DrawableUtils.finishObjectHeader(start, dest);
    }

    /**
     * Allocates an array of the class chosen by type for Parcel's typed-array reading. The
     * elements start null and size comes from the parcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ChannelType[size];
            case 1:
                return new PairingInfo[size];
            case 2:
                return new SubscriptionAdapter[size];
            case 3:
                return new Payload[size];
            case 4:
                return new DialogButtonListener[size];
            case 5:
                return new RegisterRequestParams[size];
            case 6:
                return new LevelStartRunnable[size];
            case 7:
                return new SignRequestParams[size];
            case 8:
                return new SyncRequest[size];
            case 9:
                return new SyncBundle[size];
            case 10:
                return new ResultActivity[size];
            case 11:
                return new SyncSettings[size];
            case 12:
                return new AppRecord[size];
            case 13:
                return new n7.ConnectionInfo[size];
            case 14:
                return new n7.ItemGroup[size];
            case 15:
                return new n7.ItemWrapper[size];
            case 16:
                return new n7.ItemHolder[size];
            case 17:
                return new w7.WalletState[size];
            case 18:
                return new com.google.android.material.datepicker.c_2[size];
            case 19:
                return new com.google.android.material.datepicker.d_2[size];
            case 20:
                return new p_2[size];
            case 21:
                return new com.google.android.material.timepicker.g_2[size];
            case 22:
                return new w8.PendingAction[size];
            case 23:
                return new g9.Notice[size];
            case 24:
                return new Timestamps[size];
            case 25:
                return new p9.Conversation[size];
            case 26:
                return new p9.Message[size];
            case 27:
                return new p9.Folder[size];
            case 28:
                return new p9.Participant[size];
            default:
                // Covers type 29 and every value outside 0 to 28.
                return new p9.Session[size];
        }
    }

    /**
     * Most branches read the tagged-field form. validateObjectHeader returns the end position, and
     * each field starts with a header int whose low 16 bits, kept by the char cast, are the field
     * id. Unknown ids are skipped, and ensureAtEnd is then given that end position. Fields may
     * arrive in any order. A repeated id overwrites the earlier value, and an absent id leaves the
     * local at its initial value. Branches 0, 3 and 17 to 23 instead read raw values in a fixed
     * order.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        switch (this.type) {
            case 0: {
                // The enum constant is found by a linear scan over values(), which returns a fresh
                // array on each call. If codes repeat, the first constant with a matching code
                // wins.
                int input = parcel.readInt();

                try {
                    Parcelable.Creator<PairingInfo> creator = PairingInfo.CREATOR;
                    ChannelType[] values = ChannelType.values();
                    int length = values.length;
                    for (int i = 0; i < length; ++i) {
                        ChannelType channelType = values[i];

                        if (input == channelType.code) {
                            return channelType;
                        }
                    }
                    // An unmatched code raises PurchaseHost rather than falling back to a default
                    // constant. It is rethrown as a RuntimeException because createFromParcel
                    // cannot declare checked exceptions.
                    throw new PurchaseHost(input);

                } catch (PurchaseHost exception) {
                    throw new RuntimeException(exception);
                }
            }
            case 1: {
                // This branch has no case for id 1. Ids 2 to 4 are read and everything else is
                // skipped.
                int length = ParcelReader.validateObjectHeader(parcel);

                int notificationId = 0;
                String channelId = null;
                String chatId = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 2) {
                        if (fieldType != 3) {
                            if (fieldType != 4) {
                                // Skipping instead of failing lets a parcel that carries ids this
                                // reader does not know still decode.
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                chatId = ParcelReader.createString(readerType, parcel);
                            }
                        } else {
                            channelId = ParcelReader.createString(readerType, parcel);
                        }
                    } else {
                        notificationId = ParcelReader.readInt(readerType, parcel);
                    }
                }
                // The end position from the header is checked once the loop exits, after all
                // fields have been read.
                ParcelReader.ensureAtEnd(length, parcel);
                return new PairingInfo(notificationId, channelId, chatId);
            }
            case 2: {
                int length = ParcelReader.validateObjectHeader(parcel);

                int notificationId = 0;
                String channelId = null;
                ArrayList channels = null;
                byte[] options = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();

                    switch ((char) readerType) {
                        case 1:
                            notificationId = ParcelReader.readInt(readerType, parcel);
                            break;
                        case 2:
                            options = ParcelReader.createByteArray(readerType, parcel);
                            break;
                        case 3:
                            channelId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 4:
                            // The list elements are decoded with Transport.CREATOR.
                            channels = ParcelReader.createTypedList(parcel, readerType, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }

                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The constructor takes ids 1, 3, 4, 2 in that order, not in wire order.
                return new SubscriptionAdapter(notificationId, channelId, channels, options);
            }
            case 3: {
                String value = parcel.readString();
                try {
                    // A parse failure surfaces as a RuntimeException, just as an unmatched code
                    // does in branch 0.
                    return Payload.parse(value);

                } catch (PayloadException exception) {
                    throw new RuntimeException(exception);
                }
            }
            case 4: {
                int length = ParcelReader.validateObjectHeader(parcel);

                byte[] options = null;
                String displayData = null;
                String chatId = null;
                int notificationId = 0;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();

                    switch ((char) readerType) {
                        case 1:
                            notificationId = ParcelReader.readInt(readerType, parcel);
                            break;
                        case 2:
                            chatId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 3:
                            options = ParcelReader.createByteArray(readerType, parcel);
                            break;
                        case 4:
                            displayData = ParcelReader.createString(readerType, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The constructor takes ids 2, 4, 1, 3 in that order. Both strings are String, so
                // swapping them compiles silently.
                return new DialogButtonListener(chatId, displayData, notificationId, options);
            }
            case 5: {
                int length = ParcelReader.validateObjectHeader(parcel);

                ArrayList notifications = null;
                PairingInfo pairingInfo = null;
                String channelId = null;

                // The boxed Integer and Double stay null when their ids are absent, unlike plain
                // ints, which default to 0.
                Integer requestId = null;
                Uri options = null;
                Double timeout = null;
                ArrayList channels = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    switch (fieldType) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(readerType, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(readerType, parcel);
                            break;
                        case 4:
                            // The Uri is decoded through Uri.CREATOR. It stays null when id 4 is
                            // absent.
                            options = (Uri) ParcelReader.createParcelable(parcel, readerType, Uri.CREATOR);
                            break;
                        case 5:
                            // Id 5 holds elements of the class built by branch 4, and id 6 holds
                            // those of branch 6.
                            notifications = ParcelReader.createTypedList(parcel, readerType, DialogButtonListener.CREATOR);
                            break;
                        case 6:
                            channels = ParcelReader.createTypedList(parcel, readerType, LevelStartRunnable.CREATOR);
                            break;
                        case 7:
                            pairingInfo = (PairingInfo) ParcelReader.createParcelable(parcel, readerType, PairingInfo.CREATOR);
                            break;
                        case 8:
                            channelId = ParcelReader.createString(readerType, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new RegisterRequestParams(requestId, timeout, options, notifications, channels, pairingInfo, channelId);
            }
            case 6: {
                int length = ParcelReader.validateObjectHeader(parcel);

                String subscriptionId = null;
                String label = null;
                SubscriptionAdapter adapter = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 2) {
                        if (fieldType != 3) {
                            if (fieldType != 4) {
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                label = ParcelReader.createString(readerType, parcel);
                            }
                        } else {
                            subscriptionId = ParcelReader.createString(readerType, parcel);
                        }
                    } else {
                        adapter = (SubscriptionAdapter) ParcelReader.createParcelable(parcel, readerType, SubscriptionAdapter.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new LevelStartRunnable(adapter, subscriptionId, label);
            }
            case 7: {
                int length = ParcelReader.validateObjectHeader(parcel);

                byte[] options = null;
                Uri uri = null;
                ArrayList entries = null;
                Integer requestId = null;
                Double timeout = null;

                PairingInfo pairingInfo = null;
                String keyHandle = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    // Ids 2, 3, 4, 7 and 8 carry the same kinds as in branch 5. Here id 5 is a
                    // byte array and id 6 a LevelStartRunnable list.
                    switch (fieldType) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(readerType, parcel);
                            break;
                        case 3:
                            timeout = ParcelReader.readDoubleObject(readerType, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, readerType, Uri.CREATOR);
                            break;
                        case 5:
                            options = ParcelReader.createByteArray(readerType, parcel);
                            break;
                        case 6:
                            entries = ParcelReader.createTypedList(parcel, readerType, LevelStartRunnable.CREATOR);
                            break;
                        case 7:
                            pairingInfo = (PairingInfo) ParcelReader.createParcelable(parcel, readerType, PairingInfo.CREATOR);
                            break;
                        case 8:
                            keyHandle = ParcelReader.createString(readerType, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new SignRequestParams(requestId, timeout, uri, options, entries, pairingInfo, keyHandle);
            }
            case 8: {
                int length = ParcelReader.validateObjectHeader(parcel);

                long resultCode = 0L;
                long errorCode = 0L;
                long messageCode = 0L;

                String messageId = null;
                String accountName = null;
                SyncSettings settings = null;
                String token = null;

                ResultActivity resultMessage = null;
                ResultActivity errorMessage = null;
                ResultActivity messageText = null;

                // Stays false unless id 6 is present. The three longs default to 0.
                boolean enabled = false;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    switch (fieldType) {
                        case 2:
                            messageId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 3:
                            accountName = ParcelReader.createString(readerType, parcel);
                            break;
                        case 4:
                            settings = (SyncSettings) ParcelReader.createParcelable(parcel, readerType, SyncSettings.CREATOR);
                            break;
                        case 5:
                            resultCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 6:
                            enabled = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        case 7:
                            token = ParcelReader.createString(readerType, parcel);
                            break;
                        case 8:
                            resultMessage = (ResultActivity) ParcelReader.createParcelable(parcel, readerType, ResultActivity.CREATOR);
                            break;
                        case 9:
                            errorCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 10:
                            errorMessage = (ResultActivity) ParcelReader.createParcelable(parcel, readerType, ResultActivity.CREATOR);
                            break;
                        case 11:
                            messageCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 12:
                            messageText = (ResultActivity) ParcelReader.createParcelable(parcel, readerType, ResultActivity.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The eleven arguments follow ascending field id. Several are String, long or
                // ResultActivity, so a swap compiles silently.
                return new SyncRequest(messageId, accountName, settings, resultCode, enabled, token, resultMessage, errorCode, errorMessage, messageCode, messageText);
            }
            case 9: {
                int length = ParcelReader.validateObjectHeader(parcel);

                Bundle bundle = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();

                    // Only id 2 is read. The Bundle stays null if it is absent.
                    if ((char) readerType != 2) {
                        ParcelReader.skipUnknownField(readerType, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new SyncBundle(bundle);
            }
            case 10: {
                int length = ParcelReader.validateObjectHeader(parcel);

                long messageCode = 0L;

                String messageId = null;
                SyncBundle syncBundle = null;
                String syncAdapter = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 2) {
                        if (fieldType != 3) {
                            if (fieldType != 4) {
                                if (fieldType != 5) {
                                    ParcelReader.skipUnknownField(readerType, parcel);
                                } else {
                                    messageCode = ParcelReader.readLong(readerType, parcel);
                                }
                            } else {
                                syncAdapter = ParcelReader.createString(readerType, parcel);
                            }
                        } else {
                            syncBundle = (SyncBundle) ParcelReader.createParcelable(parcel, readerType, SyncBundle.CREATOR);
                        }
                    } else {
                        messageId = ParcelReader.createString(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The ids match writeRecord above: 2 String, 3 SyncBundle, 4 String, 5 long.
                return new ResultActivity(messageId, syncBundle, syncAdapter, messageCode);
            }
            case 11: {
                int length = ParcelReader.validateObjectHeader(parcel);

                long resultCode = 0L;

                String accountName = null;
                Long extras = null;
                Float messageCode = null;

                String syncAdapter = null;
                String messageId = null;
                Double errorCode = null;

                int id = 0;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    switch (fieldType) {
                        case 1:
                            id = ParcelReader.readInt(readerType, parcel);
                            break;
                        case 2:
                            accountName = ParcelReader.createString(readerType, parcel);
                            break;
                        case 3:
                            resultCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 4:
                            extras = ParcelReader.readLongObject(readerType, parcel);
                            break;
                        case 5:
                            // A zero size marks a null Float. Any other size is checked against 4,
                            // the byte width of a float, before readFloat consumes the value.
                            int n = ParcelReader.readSize(readerType, parcel);
                            if (n == 0) {
                                messageCode = null;
                            } else {
                                ParcelReader.checkSize(parcel, n, 4);
                                messageCode = parcel.readFloat();
                            }
                            break;
                        case 6:
                            syncAdapter = ParcelReader.createString(readerType, parcel);
                            break;
                        case 7:
                            messageId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 8:
                            errorCode = ParcelReader.readDoubleObject(readerType, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // Besides id 5, which is read by hand above, ids 4 and 8 are the only other boxed
                // values. All three stay null when absent.
                return new SyncSettings(id, accountName, resultCode, extras, messageCode, syncAdapter, messageId, errorCode);
            }
            case 12: {
                int length = ParcelReader.validateObjectHeader(parcel);

                // Unlike the other strings, these two start as "". An absent id 25 or 26 therefore
                // yields an empty string, not null.
                String resultMessage = "";
                String errorMessage = "";

                String packageName = null;
                String language = null;
                String timezone = null;
                String lastMessageId = null;
                String resultId = null;
                String errorId = null;
                String action = null;

                long read = 0L;
                long unread = 0L;
                long resultCode = 0L;
                long errorCode = 0L;
                long messageCode = 0L;

                // This default equals Integer.MIN_VALUE widened to long, -2147483648. It is kept
                // whenever id 11 is absent.
                long deletedAt = -2147483648L;

                int status = 0;

                // starred and enabled default to true, so only an explicit false at id 9 or id 16
                // clears them. paused and muted default to false.
                boolean starred = true;
                boolean paused = false;
                boolean enabled = true;
                boolean muted = false;

                Boolean isOnline = null;

                ArrayList names = null;

                String sender = null;
                String messageId = null;

                boolean visible = false;
                long seenAt = 0L;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();

                    switch ((char) readerType) {
                        case 2:
                            packageName = ParcelReader.createString(readerType, parcel);
                            break;
                        case 3:
                            language = ParcelReader.createString(readerType, parcel);
                            break;
                        case 4:
                            timezone = ParcelReader.createString(readerType, parcel);
                            break;
                        case 5:
                            lastMessageId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 6:
                            read = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 7:
                            unread = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 8:
                            resultId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 9:
                            starred = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        case 10:
                            paused = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        case 11:
                            deletedAt = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 12:
                            errorId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 13:
                            resultCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 14:
                            errorCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 15:
                            status = ParcelReader.readInt(readerType, parcel);
                            break;
                        case 16:
                            enabled = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        // Ids 17 and 20 have no case in this branch and are skipped like any
                        // unknown id.
                        case 18:
                            muted = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        case 19:
                            action = ParcelReader.createString(readerType, parcel);
                            break;
                        case 21:
                            isOnline = ParcelReader.readBooleanObject(readerType, parcel);
                            break;
                        case 22:
                            messageCode = ParcelReader.readLong(readerType, parcel);
                            break;
                        case 23:
                            names = ParcelReader.createStringList(readerType, parcel);
                            break;
                        case 24:
                            sender = ParcelReader.createString(readerType, parcel);
                            break;
                        case 25:
                            resultMessage = ParcelReader.createString(readerType, parcel);
                            break;
                        case 26:
                            errorMessage = ParcelReader.createString(readerType, parcel);
                            break;
                        case 27:
                            messageId = ParcelReader.createString(readerType, parcel);
                            break;
                        case 28:
                            visible = ParcelReader.readBoolean(readerType, parcel);
                            break;
                        case 29:
                            seenAt = ParcelReader.readLong(readerType, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readerType, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The arguments follow ascending field id. Many neighbours share a type (String,
                // long, boolean), so a swapped pair still compiles and silently misplaces data.
                return new AppRecord(packageName, language, timezone, lastMessageId, read, unread, resultId,
                        starred, paused, deletedAt, errorId, resultCode, errorCode, status, enabled,
                        muted, action, isOnline, messageCode, names, sender, resultMessage, errorMessage,
                        messageId, visible, seenAt);
            }
            case 13: {
                int length = ParcelReader.validateObjectHeader(parcel);

                int code = 0;
                // This local shadows the field type for the rest of the block, so the selector is
                // reachable here only as this.type.
                int type = 0;

                Intent intent = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                intent = (Intent) ParcelReader.createParcelable(parcel, readerType, Intent.CREATOR);
                            }
                        } else {
                            type = ParcelReader.readInt(readerType, parcel);
                        }
                    } else {
                        code = ParcelReader.readInt(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new n7.ConnectionInfo(code, type, intent);
            }
            case 14: {
                int length = ParcelReader.validateObjectHeader(parcel);

                String id = null;
                ArrayList items = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            ParcelReader.skipUnknownField(readerType, parcel);
                        } else {
                            id = ParcelReader.createString(readerType, parcel);
                        }
                    } else {
                        items = ParcelReader.createStringList(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The constructor takes id 2 before id 1.
                return new n7.ItemGroup(id, items);
            }
            case 15: {
                int length = ParcelReader.validateObjectHeader(parcel);

                int index = 0;
                c0_2 item = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            ParcelReader.skipUnknownField(readerType, parcel);
                        } else {
                            item = (c0_2) ParcelReader.createParcelable(parcel, readerType, c0_2.CREATOR);
                        }
                    } else {
                        index = ParcelReader.readInt(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new n7.ItemWrapper(index, item);
            }
            case 16: {
                int length = ParcelReader.validateObjectHeader(parcel);

                int sector = 0;
                ConnectionResult errorDetail = null;
                d0_2 group = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                group = (d0_2) ParcelReader.createParcelable(parcel, readerType, d0_2.CREATOR);
                            }
                        } else {
                            errorDetail = (ConnectionResult) ParcelReader.createParcelable(parcel, readerType, ConnectionResult.CREATOR);
                        }
                    } else {
                        sector = ParcelReader.readInt(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new n7.ItemHolder(sector, errorDetail, group);
            }
            case 17:
                // Decoding is left to this class's Parcel constructor. No object header is
                // validated in this branch.
                return new w7.WalletState(parcel);
            case 18: {
                // The read order is fixed: three p_2 values, a b_2, then an int, each parcelable
                // using its own class's loader. Whatever writes this data must use the same order.
                p_2 first = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                p_2 second = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                p_2 third = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 constraint = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int number = parcel.readInt();
                // The argument order differs from the read order: the b_2 goes third and the third
                // p_2 goes fourth.
                return new com.google.android.material.datepicker.c_2(first, second, constraint, third, number);
            }
            case 19:
                // A single long is the whole payload.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 20:
                // Java evaluates arguments left to right, so the first int read from the parcel
                // becomes the first argument of p_2.a.
                return p_2.a(parcel.readInt(), parcel.readInt());
            case 21:
                // Decoding is left to this class's Parcel constructor, as in branches 17 and 23.
                return new com.google.android.material.timepicker.g_2(parcel);
            case 22:
                // Left-to-right evaluation reads the PendingIntent before the int. Any nonzero int
                // gives true, not just 1.
                return new w8.ActionResult((PendingIntent) parcel.readParcelable(w8.PendingAction.class.getClassLoader()), parcel.readInt() != 0);
            case 23:
                return new g9.Notice(parcel);
            case 24: {
                int length = ParcelReader.validateObjectHeader(parcel);

                long conversationId = 0L;
                long seenId = 0L;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            ParcelReader.skipUnknownField(readerType, parcel);
                        } else {
                            seenId = ParcelReader.readLong(readerType, parcel);
                        }
                    } else {
                        conversationId = ParcelReader.readLong(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // Absent ids leave both longs at 0.
                return new Timestamps(conversationId, seenId);
            }
            case 25: {
                int length = ParcelReader.validateObjectHeader(parcel);

                ArrayList members = null;
                Message message = null;
                String content = null;
                Reference reference = null;
                UserInfo userInfo = null;
                ArrayList badges = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                if (fieldType != 4) {
                                    if (fieldType != 5) {
                                        if (fieldType != 6) {
                                            ParcelReader.skipUnknownField(readerType, parcel);
                                        } else {
                                            badges = ParcelReader.createTypedList(parcel, readerType, Badge.CREATOR);
                                        }
                                    } else {
                                        userInfo = (UserInfo) ParcelReader.createParcelable(parcel, readerType, UserInfo.CREATOR);
                                    }
                                } else {
                                    reference = (Reference) ParcelReader.createParcelable(parcel, readerType, Reference.CREATOR);
                                }
                            } else {
                                content = ParcelReader.createString(readerType, parcel);
                            }
                        } else {
                            message = (Message) ParcelReader.createParcelable(parcel, readerType, Message.CREATOR);
                        }
                    } else {
                        members = ParcelReader.createTypedList(parcel, readerType, Member.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The arguments follow ascending field id from 1 to 6.
                return new Conversation(members, message, content, reference, userInfo, badges);
            }
            case 26: {
                int length = ParcelReader.validateObjectHeader(parcel);

                String text = null;
                String user = null;

                ArrayList content = null;
                ArrayList badges = null;
                UserInfo userInfo = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                if (fieldType != 4) {
                                    if (fieldType != 5) {
                                        ParcelReader.skipUnknownField(readerType, parcel);
                                    } else {
                                        userInfo = (UserInfo) ParcelReader.createParcelable(parcel, readerType, UserInfo.CREATOR);
                                    }
                                } else {
                                    badges = ParcelReader.createTypedList(parcel, readerType, Badge.CREATOR);
                                }
                            } else {
                                content = ParcelReader.createTypedList(parcel, readerType, Member.CREATOR);
                            }
                        } else {
                            user = ParcelReader.createString(readerType, parcel);
                        }
                    } else {
                        text = ParcelReader.createString(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The arguments follow ascending field id from 1 to 5. Absent lists stay null, not
                // empty.
                return new Message(text, user, content, badges, userInfo);
            }
            case 27: {
                int length = ParcelReader.validateObjectHeader(parcel);

                ArrayList users = null;
                ArrayList text = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            ParcelReader.skipUnknownField(readerType, parcel);
                        } else {
                            text = ParcelReader.createTypedList(parcel, readerType, Badge.CREATOR);
                        }
                    } else {
                        users = ParcelReader.createTypedList(parcel, readerType, Member.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // Id 1 is a Member list and id 2 a Badge list. Either stays null when absent.
                return new Folder(users, text);
            }
            case 28: {
                int length = ParcelReader.validateObjectHeader(parcel);

                String id = null;
                String title = null;
                boolean active = false;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                active = ParcelReader.readBoolean(readerType, parcel);
                            }
                        } else {
                            id = ParcelReader.createString(readerType, parcel);
                        }
                    } else {
                        title = ParcelReader.createString(readerType, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                // The arguments follow ascending field id. active defaults to false.
                return new Participant(title, id, active);
            }
            // Reached for type 29 and for any value outside 0 to 28. It decodes a Session from ids
            // 1 to 3.
            default: {
                int length = ParcelReader.validateObjectHeader(parcel);

                UserInfo userInfo = null;
                Participant participant = null;
                Reference reference = null;

                while (parcel.dataPosition() < length) {
                    int readerType = parcel.readInt();
                    char fieldType = (char) readerType;

                    if (fieldType != 1) {
                        if (fieldType != 2) {
                            if (fieldType != 3) {
                                ParcelReader.skipUnknownField(readerType, parcel);
                            } else {
                                reference = (Reference) ParcelReader.createParcelable(parcel, readerType, Reference.CREATOR);
                            }
                        } else {
                            participant = (Participant) ParcelReader.createParcelable(parcel, readerType, Participant.CREATOR);
                        }
                    } else {
                        userInfo = (UserInfo) ParcelReader.createParcelable(parcel, readerType, UserInfo.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(length, parcel);
                return new Session(userInfo, participant, reference);
            }
        }
    }
}
