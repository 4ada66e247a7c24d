/*
 * Runs one of two Firestore upload jobs, chosen by the kind passed to the constructor: kind 0
 * saves a single contribution, and kind 1 uploads contributions that were queued locally while
 * offline. Both jobs read their inputs from static fields on the service classes, so those fields
 * must be set before run is called. Kind 0 writes the document directly when the network check
 * passes. Otherwise it stores the same fields as a key#value| string in the firebase_contribution
 * table. Kind 1 parses those strings back into maps, updates the audio owner and user name, and
 * commits every record in one batch.
 */
package app.contribution;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import app.config.ItemSource;
import app.config.WriteSuccessListener;
import app.listeners.FailureHandler;
import app.listeners.TaskCompleteListener2;
import app.loader.PayloadHolder;
import app.sync.ContributionWriter;
import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.seltavik.ld.lang.service.SavePendingContributionToFirebase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import database.DocumentReference;

import helpers.DebugLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import model.ContributionData;
import model.ContributionRecord;

import paths.PathParser;

import util.StringUtils;

import upload.AudioUploadListener;

public final class ContributionSaver implements Runnable {
    /**
     * Fixed at construction and read only by run. 0 and 1 select the two upload jobs, and any
     * other value falls to the default branch, which just returns.
     */
    public final int kind;

    public ContributionSaver(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                System.out.println("Contribute FireStore : doInBackground : handler");
                System.out.println("EduBank check : SyncEduBankWithFireBaseService");
                // The inputs come from static fields rather than parameters, so the service must
                // have filled them before this runnable executes.
                Context appContext = SaveContributionToFirebaseService.appContext;
                String contributionKey = SaveContributionToFirebaseService.contributionKey;
                ContributionData data = SaveContributionToFirebaseService.contributionStore;
                ContributionWriter writer = SaveContributionToFirebaseService.contributionSaver;
                System.out.println("Contribute FireStore : saveContributionToFireStore");
                // Called before any network or user check, so the writer sees a start even when
                // the save later goes offline or fails.
                writer.onSaveStarted();
                FirebaseFirestore firestore = GlobalApplication.firestore;
                // Falls back to the stored FIREBASE_USER_ID preference. If both are null, string
                // concatenation puts the text "null" into the document path.
                String userId = AppDataManager.getUserId();
                if (userId == null) {
                    System.out.println("add user id from sharepreference."
                            + GlobalApplication.getPreferences(appContext).getString("FIREBASE_USER_ID", null));
                    userId = GlobalApplication.getPreferences(appContext).getString("FIREBASE_USER_ID", null);
                }
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                // For example, with currentTimeMillis 1000, tableName word_bank and entityId 7,
                // the id is 1000_word-bank_7. Kind 1 reuses this value from the offline row's
                // timestamp column.
                String documentId = System.currentTimeMillis() + "_" + data.tableName.replace("_", "-") + "_" + data.entityId;
                System.out.println("entity id :- " + data.entityId);
                // Produces
                // /user_contribution/android/<contributionKey>/Punjabi_158/users/<userId>/contributions/<documentId>/,
                // with the same segment layout that kind 1 rebuilds from a stored row.
                StringBuilder builder = new StringBuilder("/user_contribution/android/");
                builder.append(contributionKey);
                DebugLog.appendAll(builder, "/Punjabi_158/users/", userId, "/contributions/", documentId);
                String path = builder.append("/").toString();
                if (path == null) {
                    throw new NullPointerException("Provided document path must not be null.");
                }
                firestore.c();
                DocumentReference document = DocumentReference.forPath(PathParser.parse(path), firestore);
                // The map and postDetails are filled in step, so the offline string holds the same
                // fields as the online document. postDetails is appended to, not reset, so any
                // text it already held stays in front.
                HashMap map = new HashMap<>();
                map.put("_app_id", data.appId);
                // Each field adds a name#value| entry, e.g. _app_id#12|. Kind 1 splits on '|' and
                // then '#' to rebuild the map.
                data.postDetails = data.postDetails.concat("_app_id#" + data.appId + "|");
                map.put("_app_name", data.appName);
                data.postDetails = data.postDetails.concat("_app_name#" + data.appName + "|");
                map.put("_entity_id", data.entityId);
                data.postDetails = data.postDetails.concat("_entity_id#" + data.entityId + "|");
                map.put("_date_time", data.dateTime);
                data.postDetails = data.postDetails.concat("_date_time#" + data.dateTime + "|");
                map.put("_entity_name", data.entityName);
                data.postDetails = data.postDetails.concat("_entity_name#" + data.entityName + "|");
                // The first five fields are always written. From here on, a field is skipped when
                // its value is NA in any letter case.
                if (!data.category.equalsIgnoreCase("NA")) {
                    map.put("category", data.category);
                    data.postDetails = data.postDetails.concat("category#" + data.category + "|");
                }
                if (!data.phonetic.equalsIgnoreCase("NA")) {
                    map.put("phonetic", data.phonetic);
                    data.postDetails = data.postDetails.concat("phonetic#" + data.phonetic + "|");
                }
                if (!data.rendering.equalsIgnoreCase("NA")) {
                    map.put("rendering", data.rendering);
                    data.postDetails = data.postDetails.concat("rendering#" + data.rendering + "|");
                }
                if (!data.usage.equalsIgnoreCase("NA")) {
                    map.put("usage", data.usage);
                    data.postDetails = data.postDetails.concat("usage#" + data.usage + "|");
                }
                if (!data.root.equalsIgnoreCase("NA")) {
                    map.put("root", data.root);
                    data.postDetails = data.postDetails.concat("root#" + data.root + "|");
                }
                if (!data.similarWords.equalsIgnoreCase("NA")) {
                    map.put("similar_words", data.similarWords);
                    data.postDetails = data.postDetails.concat("similar_words#" + data.similarWords + "|");
                }
                if (!data.oppositeWords.equalsIgnoreCase("NA")) {
                    map.put("opposite_words", data.oppositeWords);
                    data.postDetails = data.postDetails.concat("opposite_words#" + data.oppositeWords + "|");
                }
                if (!data.audioUrl.equalsIgnoreCase("NA")) {
                    map.put("audio_url", data.audioUrl);
                    data.postDetails = data.postDetails.concat("audio_url#" + data.audioUrl + "|");
                }
                if (!data.userName.equalsIgnoreCase("NA")) {
                    map.put("_user_name", data.userName);
                    data.postDetails = data.postDetails.concat("_user_name#" + data.userName + "|");
                }
                if (!data.baseLanguage.equalsIgnoreCase("NA")) {
                    map.put("base_language", data.baseLanguage);
                    data.postDetails = data.postDetails.concat("base_language#" + data.baseLanguage + "|");
                }
                if (!data.targetLanguage.equalsIgnoreCase("NA")) {
                    map.put("target_language", data.targetLanguage);
                    data.postDetails = data.postDetails.concat("target_language#" + data.targetLanguage + "|");
                }
                // Starts empty, so an offline row stores "" rather than null when the contribution
                // has no audio path.
                String audioPath = "";
                // When online, the write goes straight to Firestore and the writer learns the
                // result through the listeners, both built with code 2. appContext must be an
                // Activity here, or the cast throws.
                if (AppDataManager.checkNetworkConnection(appContext, Boolean.FALSE, "")) {
                    Task task = document.set(map);
                    Activity activity = (Activity) appContext;
                    // The Activity overloads of the Task listener methods tie these callbacks to
                    // the activity's lifecycle.
                    task.addOnCompleteListener(activity, new TaskCompleteListener2(writer, 2))
                            .addOnFailureListener(activity, new FailureHandler(writer, 2));
                } else {
                    // Offline: keep the contribution in the local table for a later upload
                    String postDetails = data.postDetails;
                    AppDataManager.getInstance(appContext);
                    String tableName = data.tableName;
                    if (data.audioPath != null) {
                        audioPath = data.audioPath;
                    }
                    // The category column carries the contribution key and the timestamp column
                    // carries the document id. Kind 1 rebuilds the path from these two, so a
                    // queued row is later written to the same document path. entity_id and status
                    // are both stored as 0.
                    ContentValues values = new ContentValues();
                    Integer zero = 0;
                    values.put("entity_id", zero);
                    values.put("category", contributionKey);
                    values.put("post_details", postDetails);
                    values.put("timestamp", documentId);
                    values.put("table_name", tableName);
                    values.put("status", zero);
                    if (audioPath != null) {
                        values.put("audioPath", audioPath);
                    }
                    // An insert failure is only printed, and onSavedOffline below is still
                    // reported, so the writer cannot tell whether the row was actually stored.
                    try {
                        AppDataManager.database.insert("firebase_contribution", null, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    writer.onSavedOffline();
                }
                return;
            }
            case 1: {
                System.out.println("Contribute FireStore : doInBackground : handler");
                System.out.println("EduBank check : SyncEduBankWithFireBaseService");
                // A null list skips the whole job and no listener is told anything.
                Context appContext = SavePendingContributionToFirebase.appContext;
                List pendingContributions = SavePendingContributionToFirebase.pendingContributions;
                System.out.println("Contribute FireStore : savePendingContributionToFireStore");
                if (pendingContributions != null) {
                    FirebaseFirestore firestore = GlobalApplication.firestore;
                    // All records go into this one holder via set, and it is committed once after
                    // the loop, so the writes succeed or fail together.
                    PayloadHolder batch = firestore.a();
                    String userId = AppDataManager.getUserId();
                    if (userId == null) {
                        System.out.println("add user id from sharepreference. savePendingContributionToFireStoreOffline "
                                + GlobalApplication.getPreferences(appContext).getString("FIREBASE_USER_ID", null));
                        userId = GlobalApplication.getPreferences(appContext).getString("FIREBASE_USER_ID", null);
                    } else {
                        System.out.println("add use id :- ".concat(userId));
                    }
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    new ArrayList<>();
                    new ArrayList<>();
                    ArrayList ids = new ArrayList<>();
                    // Each element must be a ContributionRecord, or the cast inside the loop
                    // throws.
                    for (ContributionRecord record : (List<ContributionRecord>) pendingContributions) {
                        String postDetails = record.postDetails;
                        LinkedHashMap map = new LinkedHashMap<>();
                        // Post details are stored as key#value entries separated by '|'
                        if ((postDetails.contains("|") || postDetails.contains("#")) && postDetails.contains("|")) {
                            // Split drops trailing empty strings, so the final '|' written by kind
                            // 0 adds no extra entry.
                            String[] entries = postDetails.split("\\|");
                            for (int i = 0; i < entries.length; i++) {
                                // Lower-cases only the first character, e.g. Root#x becomes
                                // root#x. Keys that begin with '_' are unchanged.
                                entries[i] = String.valueOf(entries[i].charAt(0)).toLowerCase() + entries[i].substring(1);
                            }
                            // value is reset for each entry, so "root#" (split to just "root") is
                            // stored with an empty value.
                            String key = "";
                            String value = "";
                            for (int i = 0; i < entries.length; i++) {
                                String entry = entries[i];
                                value = "";
                                System.out.println(entry);
                                // Even indexes are keys and odd ones are values. For a#1#b#2 only
                                // b→2 is stored, because key and value are overwritten before the
                                // single put below.
                                String[] parts = entry.split("#");
                                for (int j = 0; j < parts.length; j++) {
                                    if (j % 2 == 0) {
                                        DebugLog.log(new StringBuilder("Split check key  : "), parts[j], System.out);
                                        key = parts[j];
                                    } else {
                                        DebugLog.log(new StringBuilder("Split check value : "), parts[j], System.out);
                                        value = parts[j];
                                    }
                                    System.out.println("Split check");
                                }
                                map.put(key, value);
                            }
                        }
                        // Ids are collected for every record and handed to WriteSuccessListener
                        // only when the batch commit succeeds.
                        ids.add(Integer.valueOf(record.id));
                        if (map.get("audio_url") != null && !((String) map.get("audio_url")).equalsIgnoreCase("")) {
                            // The audio URL must hold at least three '_'-separated parts, the
                            // first being a user id. For example, u1_5_word with current userId u2
                            // becomes u2_5_word.
                            String[] urlParts = ((String) map.get("audio_url")).split("\\_");
                            DebugLog.log(new StringBuilder("audio Url :- ").append(urlParts[0]).append(", ").append(urlParts[1])
                                    .append(", ").append(urlParts[2]).append(", userName :- "),
                                    (String) map.get("_user_name"), System.out);
                            String message;
                            if (!urlParts[0].equalsIgnoreCase(userId)) {
                                String newUrl = DebugLog.concatBuilder(userId, "_").append(urlParts[1]).append("_").append(urlParts[2]).toString();
                                Activity activity = (Activity) appContext;
                                // In both branches, the stored _user_name is replaced by the
                                // current display name when one is available. Otherwise the parsed
                                // value is kept.
                                String userName = AppDataManager.getUserDisplayName();
                                if (userName != null) {
                                    map.put("_user_name", userName);
                                }
                                map.put("audio_url", newUrl);
                                message = "audio new Url :- " + (String) map.get("audio_url") + ", userName :- "
                                        + (String) map.get("_user_name");
                            } else {
                                Activity activity = (Activity) appContext;
                                String userName = AppDataManager.getUserDisplayName();
                                if (userName != null) {
                                    map.put("_user_name", userName);
                                }
                                message = "userName :- " + (String) map.get("_user_name");
                            }
                            System.out.println(message);
                            // This URL may already have been rewritten above, so the storage path
                            // follows the current user.
                            String audioUrl = (String) map.get("audio_url");
                            String audioPath = record.audioPath;
                            File file;
                            // The audio upload starts only for an existing local file. It is
                            // independent of the batch commit and is not gated by the network
                            // check below.
                            if (audioPath != null) {
                                try {
                                    System.out.println("audioFile path uploadAudio: ".concat(audioPath));
                                    file = new File(audioPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    file = null;
                                }
                            } else {
                                file = null;
                            }
                            if (file != null && file.exists()) {
                                // Gives user_contribution/user_audio/<audio_url>, e.g.
                                // user_contribution/user_audio/u2_5_word.
                                String storagePath = DebugLog.concat("user_contribution/user_audio/", audioUrl);
                                AppDataManager.uploadFile(GlobalApplication.storage, storagePath, file, new AudioUploadListener());
                            }
                        } else {
                            Activity activity = (Activity) appContext;
                            String userName = AppDataManager.getUserDisplayName();
                            if (userName != null) {
                                map.put("_user_name", userName);
                            }
                            DebugLog.log(new StringBuilder("userName :- "), (String) map.get("_user_name"), System.out);
                        }
                        // Reuses record.category and record.timestamp, which kind 0 stored as the
                        // contribution key and document id, so the path matches the one an online
                        // save would have used.
                        StringBuilder builder = new StringBuilder("/user_contribution/android/");
                        DebugLog.appendAll(builder, record.category, "/Punjabi_158/users/", userId, "/contributions/");
                        String path = StringUtils.concat(builder, record.timestamp, "/");
                        if (path == null) {
                            throw new NullPointerException("Provided document path must not be null.");
                        }
                        firestore.c();
                        batch.set(DocumentReference.forPath(PathParser.parse(path), firestore), map);
                    }
                    // Offline, the batch is never committed and nothing here changes the local
                    // rows, so the same records can be read again on a later run.
                    if (AppDataManager.checkNetworkConnection(appContext, Boolean.FALSE, "")) {
                        batch.commit().addOnSuccessListener(new WriteSuccessListener(0, ids, appContext)).addOnFailureListener(new ItemSource(0));
                    }
                }
                return;
            }
            default: {
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
        }
    }
}
