/*
 * Rebuilds sign-in, account, credential and status objects from an Android Parcel, with one
 * creator class whose fixed type code picks the layout. Except for code 26, each branch of
 * createFromParcel reads a record through ParcelReader. It gets the record's end from beginRecord,
 * then loops: it reads an int header per field, dispatches on the header's low 16 bits as the
 * field id, reads matching fields into locals and skips the rest. It then calls finishRecord and
 * passes the locals to a constructor. newArray switches on the same code, so typed arrays match
 * the objects created, and codes outside 0 to 28 use u_2 in both methods.
 */
package signin.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.u_2;

import fido.data.ClientExtensionsData;

import accounts.AccountRecord;
import accounts.ScopeListRecord;
import accounts.TimedRecord;

import payload.LongPayloadRecord;
import payload.PendingRecord;

import options.BundleRecord;

import rpc.core.ParcelReader;

import binder.BinderHolder;
import binder.IntentContainer;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

// Shared creator for several parcelable types; the type code given to the
// constructor selects which record is read and which array type is created.
public final class ParcelCreator implements android.os.Parcelable.Creator {

    /**
     * Type code fixed at construction, so one instance always reads and allocates the same layout.
     * Values 0 to 28 have their own branches; any other value, including a negative one, goes to
     * the default branch in both methods.
     */
    public final int type;

    /**
     * Stores the code without checking it; an out-of-range code is not rejected here and is only
     * routed to the default branches later.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Builds one object using the layout chosen by type. Fields may arrive in any order, and a
     * field absent from the parcel leaves its local at the initial value (0, false or null). If an
     * id occurs twice, the later read wins, because each case just reassigns its local.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            // Default layout, used by any code other than 0 to 28. Field 1 is an int and field 2
            // is a list read with the q_2 creator; both go to u_2. It is written first in the
            // switch, but Java still selects it only when no case label matches.
            default: {
                // beginRecord supplies the end position of this record, and every field read in
                // the loop below has to stay before it.
                int end = ParcelReader.beginRecord(source);
                List<com.google.android.gms.common.internal.q_2> list = null;
                int stub = 0;
                // The loop stops once the parcel position reaches end, so an empty record reads no
                // fields and produces a u_2 built from 0 and null.
                while (source.dataPosition() < end) {
                    // Each field starts with an int header, and the whole header, not only its id,
                    // is handed to the read helper chosen below.
                    int code = source.readInt();
                    // Casting to char keeps the low 16 bits as the field id. For example, a header
                    // of 65538, which is 1 shifted left by 16 plus 2, selects case 2.
                    switch ((char) code) {
                        case 1:
                            stub = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            list = ParcelReader.readParcelableListField(source, code, com.google.android.gms.common.internal.q_2.CREATOR);
                            break;
                        default:
                            // Ids with no case are passed to skipField, so a record carrying extra
                            // fields still parses and the next loop pass starts at the following
                            // header.
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                // Called after the loop with the same end value, closing this record before the
                // result object is built.
                ParcelReader.finishRecord(end, source);
                return new u_2(stub, list);
            }
            // Layout 0 holds strings in fields 1 to 3, a string list in field 4, and a nested
            // GoogleSignInAccount and PendingIntent in fields 5 and 6, each nested value read with
            // its own CREATOR.
            case 0: {
                int end = ParcelReader.beginRecord(source);
                String packageName = null;
                String idToken = null;
                String displayName = null;
                ArrayList<String> scopes = null;
                GoogleSignInAccount account = null;
                PendingIntent pending = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            packageName = ParcelReader.readStringField(code, source);
                            break;
                        case 2:
                            idToken = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            displayName = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            scopes = ParcelReader.readStringListField(code, source);
                            break;
                        case 5:
                            // The nested account is read with GoogleSignInAccount.CREATOR, and in
                            // this switch that type is built by layout 19.
                            account = (GoogleSignInAccount) ParcelReader.readParcelableField(source, code, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                // Constructor arguments follow field ids 1 to 6 in order; any field missing from
                // the parcel reaches TokenLinkRequest as null.
                return new TokenLinkRequest(packageName, idToken, displayName, scopes, account, pending);
            }
            // Layout 1 nests four records in fields 1, 2, 6 and 7, read with the CREATOR of
            // SingleFlagRecord, OptionsRecord, PayloadRecord and ToggleRecord. This switch builds
            // those types as layouts 8, 5, 7 and 6.
            case 1: {
                int end = ParcelReader.beginRecord(source);
                SingleFlagRecord loginCmd = null;
                OptionsRecord options = null;
                String email = null;
                PayloadRecord passkeyCmd = null;
                ToggleRecord credentialCmd = null;
                // Boolean field 4 and int field 5 stay false and 0 when the record does not
                // contain them.
                boolean credentialApproved = false;
                int mode = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            loginCmd = (SingleFlagRecord) ParcelReader.readParcelableField(source, code, SingleFlagRecord.CREATOR);
                            break;
                        case 2:
                            options = (OptionsRecord) ParcelReader.readParcelableField(source, code, OptionsRecord.CREATOR);
                            break;
                        case 3:
                            email = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            credentialApproved = ParcelReader.readBooleanField(code, source);
                            break;
                        case 5:
                            mode = ParcelReader.readIntField(code, source);
                            break;
                        case 6:
                            passkeyCmd = (PayloadRecord) ParcelReader.readParcelableField(source, code, PayloadRecord.CREATOR);
                            break;
                        case 7:
                            credentialCmd = (ToggleRecord) ParcelReader.readParcelableField(source, code, ToggleRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                // Arguments follow ids 1 to 7 in order, so credentialApproved (field 4) and mode
                // (field 5) sit between email and passkeyCmd even though the nested records are
                // declared together above.
                return new SignInRequestRecord(loginCmd, options, email, credentialApproved, mode, passkeyCmd, credentialCmd);
            }
            // Layout 2 holds a single PendingIntent in field 1; without that field the record
            // wraps null.
            case 2: {
                int end = ParcelReader.beginRecord(source);
                PendingIntent pending = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new PendingIntentRecord(pending);
            }
            // Layout 3 carries one int in field 1, which is 0 when the field is absent.
            case 3: {
                int end = ParcelReader.beginRecord(source);
                int stub = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            stub = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new CodeRecord(stub);
            }
            // Layout 4 holds four strings in fields 1 to 4, a boolean in field 5 and an int in
            // field 6, passed to IntentHolder in that order; an absent field 5 leaves encrypt
            // false.
            case 4: {
                int end = ParcelReader.beginRecord(source);
                String outputPath = null;
                String sourcePath = null;
                String secretKey = null;
                String secretIv = null;
                boolean encrypt = false;
                int sequenceNumber = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            outputPath = ParcelReader.readStringField(code, source);
                            break;
                        case 2:
                            sourcePath = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            secretKey = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            secretIv = ParcelReader.readStringField(code, source);
                            break;
                        case 5:
                            encrypt = ParcelReader.readBooleanField(code, source);
                            break;
                        case 6:
                            sequenceNumber = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new IntentHolder(outputPath, sourcePath, secretKey, secretIv, encrypt, sequenceNumber);
            }
            // Layout 5 mixes booleans (fields 1, 4, 7), strings (fields 2, 3, 5) and a string list
            // (field 6). The locals are declared out of id order, but the constructor call places
            // authScheme (field 5) before cs (field 6), so arguments still run in field order.
            case 5: {
                int end = ParcelReader.beginRecord(source);
                boolean silentSignin = false;
                String targetUrl = null;
                String secret = null;
                boolean storePassword = false;
                ArrayList<String> cs = null;
                boolean result = false;
                String authScheme = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            silentSignin = ParcelReader.readBooleanField(code, source);
                            break;
                        case 2:
                            targetUrl = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            secret = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            storePassword = ParcelReader.readBooleanField(code, source);
                            break;
                        case 5:
                            authScheme = ParcelReader.readStringField(code, source);
                            break;
                        case 6:
                            cs = ParcelReader.readStringListField(code, source);
                            break;
                        case 7:
                            result = ParcelReader.readBooleanField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new OptionsRecord(silentSignin, targetUrl, secret, storePassword, authScheme, cs, result);
            }
            // Layout 6 reads a boolean from field 1 and a string from field 2, and ToggleRecord
            // takes them in that order.
            case 6: {
                int end = ParcelReader.beginRecord(source);
                String statusUrl = null;
                boolean resolution = false;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            resolution = ParcelReader.readBooleanField(code, source);
                            break;
                        case 2:
                            statusUrl = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new ToggleRecord(resolution, statusUrl);
            }
            // Layout 7 reads a boolean, a byte array and a string from fields 1, 2 and 3.
            // PayloadRecord takes them as byte array, string, boolean, so the field 1 value is
            // passed last.
            case 7: {
                int end = ParcelReader.beginRecord(source);
                String subStatusUrl = null;
                byte[] uid = null;
                boolean cs = false;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            cs = ParcelReader.readBooleanField(code, source);
                            break;
                        case 2:
                            uid = ParcelReader.readByteArrayField(code, source);
                            break;
                        case 3:
                            subStatusUrl = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new PayloadRecord(uid, subStatusUrl, cs);
            }
            // Layout 8 is a single boolean in field 1; an empty record yields false.
            case 8: {
                int end = ParcelReader.beginRecord(source);
                boolean status = false;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            status = ParcelReader.readBooleanField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new SingleFlagRecord(status);
            }
            // Layout 9 builds the library's SaveAccountLinkingTokenRequest from a PendingIntent in
            // field 1, strings in fields 2, 3 and 5, a string list in field 4 and an int in field
            // 6, with arguments in field order.
            case 9: {
                int end = ParcelReader.beginRecord(source);
                String accountType = null;
                ArrayList<String> scopes = null;
                PendingIntent pending = null;
                String id = null;
                // This local shadows the field type inside this block. The outer switch has
                // already read the field, and everything after this line in the block sees the
                // local.
                String type = null;
                int expiresSeconds = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        case 2:
                            accountType = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            id = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            scopes = ParcelReader.readStringListField(code, source);
                            break;
                        case 5:
                            type = ParcelReader.readStringField(code, source);
                            break;
                        case 6:
                            expiresSeconds = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new SaveAccountLinkingTokenRequest(pending, accountType, id, scopes, type, expiresSeconds);
            }
            // Layout 10 has the same shape as layouts 2 and 12, one PendingIntent in field 1, but
            // produces ResolutionRecord.
            case 10: {
                int end = ParcelReader.beginRecord(source);
                PendingIntent pending = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new ResolutionRecord(pending);
            }
            // Layout 11 nests a PairRecord in field 1, read with that class's CREATOR (built here
            // as layout 14), followed by a string in field 2 and an int in field 3.
            case 11: {
                int end = ParcelReader.beginRecord(source);
                PairRecord pair = null;
                String id = null;
                int queued = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            pair = (PairRecord) ParcelReader.readParcelableField(source, code, PairRecord.CREATOR);
                            break;
                        case 2:
                            id = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            queued = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new ExtraRecord(pair, id, queued);
            }
            // Same single-PendingIntent shape as layouts 2 and 10; here the result is
            // IntentWrapper.
            case 12: {
                int end = ParcelReader.beginRecord(source);
                PendingIntent pending = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new IntentWrapper(pending);
            }
            // Layout 13 has nine fields: strings in fields 1 to 4 and 6 to 8, a Uri in field 5
            // read with Uri.CREATOR, and a ClientExtensionsData in field 9. Constructor arguments
            // follow ids 1 to 9.
            case 13: {
                int end = ParcelReader.beginRecord(source);
                String clientId = null;
                String token = null;
                String privacyPolicy = null;
                String termsOfService = null;
                Uri uri = null;
                String serverId = null;
                String iconUrl = null;
                String extraScopes = null;
                ClientExtensionsData exts = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            clientId = ParcelReader.readStringField(code, source);
                            break;
                        case 2:
                            token = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            privacyPolicy = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            termsOfService = ParcelReader.readStringField(code, source);
                            break;
                        case 5:
                            uri = (Uri) ParcelReader.readParcelableField(source, code, Uri.CREATOR);
                            break;
                        case 6:
                            serverId = ParcelReader.readStringField(code, source);
                            break;
                        case 7:
                            iconUrl = ParcelReader.readStringField(code, source);
                            break;
                        case 8:
                            extraScopes = ParcelReader.readStringField(code, source);
                            break;
                        case 9:
                            exts = (ClientExtensionsData) ParcelReader.readParcelableField(source, code, ClientExtensionsData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new UriRecord(clientId, token, privacyPolicy, termsOfService, uri, serverId, iconUrl, extraScopes, exts);
            }
            // Layout 14 is two strings in fields 1 and 2, either of which stays null when missing.
            case 14: {
                int end = ParcelReader.beginRecord(source);
                String stub = null;
                String display = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            stub = ParcelReader.readStringField(code, source);
                            break;
                        case 2:
                            display = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new PairRecord(stub, display);
            }
            // Layout 15 uses id 1000 alongside ids 1 to 5. The field 1000 value becomes the first
            // constructor argument, followed by fields 1 to 5 in order; field 3 is read as a long
            // and field 5 as a Bundle.
            case 15: {
                int end = ParcelReader.beginRecord(source);
                long createdAt = 0L;
                String challenge = null;
                byte[] candidate = null;
                Bundle bundle = null;
                int id = 0;
                // Another local that shadows the field type for the rest of this block.
                int type = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            challenge = ParcelReader.readStringField(code, source);
                            break;
                        case 2:
                            type = ParcelReader.readIntField(code, source);
                            break;
                        case 3:
                            // readLongField is used here because field 3 carries a long; an absent
                            // field 3 leaves createdAt at 0L.
                            createdAt = ParcelReader.readLongField(code, source);
                            break;
                        case 4:
                            candidate = ParcelReader.readByteArrayField(code, source);
                            break;
                        case 5:
                            bundle = ParcelReader.readBundleField(code, source);
                            break;
                        case 1000:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new LongPayloadRecord(id, challenge, type, createdAt, candidate, bundle);
            }
            // Layout 16 follows the same pattern as layout 15: field 1000 is passed first, then
            // fields 1 to 5 as int, PendingIntent, int, Bundle and byte array.
            case 16: {
                int end = ParcelReader.beginRecord(source);
                PendingIntent pending = null;
                Bundle bundle = null;
                byte[] remaining = null;
                int status = 0;
                int send = 0;
                int unlock = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            status = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            pending = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        case 3:
                            unlock = ParcelReader.readIntField(code, source);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundleField(code, source);
                            break;
                        case 5:
                            remaining = ParcelReader.readByteArrayField(code, source);
                            break;
                        case 1000:
                            send = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new PendingRecord(send, status, pending, unlock, bundle, remaining);
            }
            // Layout 17 holds two ints and a Bundle in fields 1 to 3; BundleRecord is also the
            // element type of the list read in layout 20's field 9.
            case 17: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                int status = 0;
                Bundle extras = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            status = ParcelReader.readIntField(code, source);
                            break;
                        case 3:
                            extras = ParcelReader.readBundleField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new BundleRecord(id, status, extras);
            }
            // Layout 18 handles only fields 2 and 5; ids 1, 3 and 4, if present, go through
            // skipField. SignInConfiguration receives null for whichever of the two handled fields
            // is missing.
            case 18: {
                int end = ParcelReader.beginRecord(source);
                String pkg = null;
                GoogleSignInOptions options = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 2:
                            pkg = ParcelReader.readStringField(code, source);
                            break;
                        case 5:
                            options = (GoogleSignInOptions) ParcelReader.readParcelableField(source, code, GoogleSignInOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new SignInConfiguration(pkg, options);
            }
            // Layout 19 has twelve fields for GoogleSignInAccount, passed in id order 1 to 12.
            // Field 6 is a Uri, field 8 a long, and field 10 a Scope list read with Scope.CREATOR,
            // a type this switch builds as layout 27.
            case 19: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                String uid = null;
                String email = null;
                String displayName = null;
                Uri uri = null;
                String idToken = null;
                long expirationSeconds = 0L;
                String serverId = null;
                ArrayList<Scope> cs = null;
                String accountId = null;
                String tenantId = null;
                String secondName = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            uid = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            email = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            displayName = ParcelReader.readStringField(code, source);
                            break;
                        case 5:
                            idToken = ParcelReader.readStringField(code, source);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelableField(source, code, Uri.CREATOR);
                            break;
                        case 7:
                            serverId = ParcelReader.readStringField(code, source);
                            break;
                        case 8:
                            // Field 8 is the only long in this layout; when it is absent,
                            // expirationSeconds reaches the constructor as 0L.
                            expirationSeconds = ParcelReader.readLongField(code, source);
                            break;
                        case 9:
                            accountId = ParcelReader.readStringField(code, source);
                            break;
                        case 10:
                            cs = ParcelReader.readParcelableListField(source, code, Scope.CREATOR);
                            break;
                        case 11:
                            tenantId = ParcelReader.readStringField(code, source);
                            break;
                        case 12:
                            secondName = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new GoogleSignInAccount(id, uid, email, displayName, idToken, uri, serverId, expirationSeconds, accountId, cs, tenantId, secondName);
            }
            // Layout 20 feeds GoogleSignInOptions from ten fields: an int, a Scope list, an
            // Account, three booleans, two strings, a BundleRecord list and a final string.
            case 20: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                ArrayList<Scope> cs = null;
                Account account = null;
                boolean storeForObo = false;
                boolean requestId = false;
                boolean requestEmail = false;
                String hostedDomain = null;
                String serverClientId = null;
                ArrayList<BundleRecord> ext = null;
                String tokenServerClientId = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            cs = ParcelReader.readParcelableListField(source, code, Scope.CREATOR);
                            break;
                        case 3:
                            // The Account is read with the platform's Account.CREATOR, and it
                            // stays null when field 3 is absent.
                            account = (Account) ParcelReader.readParcelableField(source, code, Account.CREATOR);
                            break;
                        case 4:
                            storeForObo = ParcelReader.readBooleanField(code, source);
                            break;
                        case 5:
                            requestId = ParcelReader.readBooleanField(code, source);
                            break;
                        case 6:
                            requestEmail = ParcelReader.readBooleanField(code, source);
                            break;
                        case 7:
                            hostedDomain = ParcelReader.readStringField(code, source);
                            break;
                        case 8:
                            serverClientId = ParcelReader.readStringField(code, source);
                            break;
                        case 9:
                            ext = ParcelReader.readParcelableListField(source, code, BundleRecord.CREATOR);
                            break;
                        case 10:
                            tokenServerClientId = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                // Nine of the values go to the constructor in field order, but the BundleRecord
                // list from field 9 is first passed through GoogleSignInOptions.i. A missing field
                // 9 hands i a null list.
                return new GoogleSignInOptions(id, cs, account, storeForObo, requestId, requestEmail, hostedDomain, serverClientId, GoogleSignInOptions.i(ext), tokenServerClientId);
            }
            // Layout 21 reads only fields 4, 7 and 8. Unlike the other layouts, its two strings
            // start as empty strings, so if field 4 or 8 never appears the constructor gets an
            // empty string instead of null.
            case 21: {
                int end = ParcelReader.beginRecord(source);
                String stub = "";
                GoogleSignInAccount account = null;
                String status = "";
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 4:
                            stub = ParcelReader.readStringField(code, source);
                            break;
                        case 7:
                            // The nested account is read with GoogleSignInAccount.CREATOR, and in
                            // this switch that type is built by layout 19.
                            account = (GoogleSignInAccount) ParcelReader.readParcelableField(source, code, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            status = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new SignInAccount(stub, account, status);
            }
            // Layout 22 has six fields, with a long in field 2 and strings in fields 3 and 6.
            // Arguments follow ids 1 to 6, so status (field 3) comes before listenerHash and
            // callHash.
            case 22: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                long deadline = 0L;
                String clientKey = null;
                int listenerHash = 0;
                int callHash = 0;
                String status = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            deadline = ParcelReader.readLongField(code, source);
                            break;
                        case 3:
                            status = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            listenerHash = ParcelReader.readIntField(code, source);
                            break;
                        case 5:
                            callHash = ParcelReader.readIntField(code, source);
                            break;
                        case 6:
                            clientKey = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new TimedRecord(id, deadline, status, listenerHash, callHash, clientKey);
            }
            // Layout 23 holds two ints, a string and an Account in fields 1 to 4, passed to
            // AccountRecord in that order.
            case 23: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                int level = 0;
                String tag = null;
                Account account = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            level = ParcelReader.readIntField(code, source);
                            break;
                        case 3:
                            tag = ParcelReader.readStringField(code, source);
                            break;
                        case 4:
                            account = (Account) ParcelReader.readParcelableField(source, code, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new AccountRecord(id, level, tag, account);
            }
            // Layout 24 pairs an int in field 1 with a list from field 2 read with
            // TimedRecord.CREATOR, a type this switch builds as layout 22.
            case 24: {
                int end = ParcelReader.beginRecord(source);
                int id = 0;
                List<TimedRecord> items = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            id = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            items = ParcelReader.readParcelableListField(source, code, TimedRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new ScopeListRecord(id, items);
            }
            // Layout 25 reads only field 1, as an Intent; IntentContainer gets null if that field
            // is missing.
            case 25: {
                Intent intent = null;
                int end = ParcelReader.beginRecord(source);
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            intent = (Intent) ParcelReader.readParcelableField(source, code, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new IntentContainer(intent);
            }
            // Code 26 is the one branch with no field loop, so no end position bounds the read and
            // no unknown field can be skipped.
            case 26: {
                // Written as a bare strong binder, without a record header.
                IBinder binder = source.readStrongBinder();
                return new BinderHolder(binder);
            }
            // Layout 27 reads field 1 as an int and field 2 as a string; Scope is constructed from
            // the field 2 string alone.
            case 27: {
                int end = ParcelReader.beginRecord(source);
                int versionCode = 0;
                String scopeUri = null;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            versionCode = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            scopeUri = ParcelReader.readStringField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                return new Scope(scopeUri);
            }
            // Layout 28 reads a status code, a message, a resolution PendingIntent, a
            // ConnectionResult and field 1000. Missing fields leave statusCode at 0 and the object
            // fields null.
            case 28: {
                int end = ParcelReader.beginRecord(source);
                String statusMessage = null;
                PendingIntent resolution = null;
                ConnectionResult errorDetail = null;
                int statusCode = 0;
                int versionCode = 0;
                while (source.dataPosition() < end) {
                    int code = source.readInt();
                    switch ((char) code) {
                        case 1:
                            // Field 1 holds the status code; field 1000 holds the layout's version.
                            statusCode = ParcelReader.readIntField(code, source);
                            break;
                        case 2:
                            statusMessage = ParcelReader.readStringField(code, source);
                            break;
                        case 3:
                            resolution = (PendingIntent) ParcelReader.readParcelableField(source, code, PendingIntent.CREATOR);
                            break;
                        case 4:
                            errorDetail = (ConnectionResult) ParcelReader.readParcelableField(source, code, ConnectionResult.CREATOR);
                            break;
                        case 1000:
                            versionCode = ParcelReader.readIntField(code, source);
                            break;
                        default:
                            ParcelReader.skipField(code, source);
                            break;
                    }
                }
                ParcelReader.finishRecord(end, source);
                // The public constructor takes field 1, then fields 2 and 3; fields 1000 and 4 are read past.
                return new Status(statusCode, statusMessage, resolution);
            }
        }
    }

    /**
     * Returns an array of length size whose component type matches what createFromParcel returns
     * for the same code; for example, code 19 gives GoogleSignInAccount[size]. A negative size
     * makes the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: return new TokenLinkRequest[size];
            case 1: return new SignInRequestRecord[size];
            case 2: return new PendingIntentRecord[size];
            case 3: return new CodeRecord[size];
            case 4: return new IntentHolder[size];
            case 5: return new OptionsRecord[size];
            case 6: return new ToggleRecord[size];
            case 7: return new PayloadRecord[size];
            case 8: return new SingleFlagRecord[size];
            case 9: return new SaveAccountLinkingTokenRequest[size];
            case 10: return new ResolutionRecord[size];
            case 11: return new ExtraRecord[size];
            case 12: return new IntentWrapper[size];
            case 13: return new UriRecord[size];
            case 14: return new PairRecord[size];
            case 15: return new LongPayloadRecord[size];
            case 16: return new PendingRecord[size];
            case 17: return new BundleRecord[size];
            case 18: return new SignInConfiguration[size];
            case 19: return new GoogleSignInAccount[size];
            case 20: return new GoogleSignInOptions[size];
            case 21: return new SignInAccount[size];
            case 22: return new TimedRecord[size];
            case 23: return new AccountRecord[size];
            case 24: return new ScopeListRecord[size];
            case 25: return new IntentContainer[size];
            case 26: return new BinderHolder[size];
            case 27: return new Scope[size];
            case 28: return new Status[size];
            // Codes outside 0 to 28 pair with createFromParcel's default branch, so both methods
            // agree on u_2 as the type.
            default: return new u_2[size];
        }
    }
}
