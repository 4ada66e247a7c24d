/*
 * Provides many orderings in one Comparator, chosen by the kind passed at construction. Each case
 * casts both arguments to the type that kind expects, so mixing kinds and element types raises
 * ClassCastException. Several cases compare one field first and use another as a tie-breaker. Kind
 * 0 orders byte arrays by length before content, and kinds 3 and 6 sort in descending order.
 */
package app.core2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import app.internal.MultiAdapter;

import common.PlaybackEntry;
import common.RecordingPlaybackListener;

import model.DocumentRecord;
import model.DocumentSnapshotData;
import model.DocumentValues;
import model.PathKey;

import persistence.ReportPersistence;

import store.KeyReference;
import store.QuickWordHolder;

import util.ErrorMapper;

import writes.OrderedEntry;

public final class MultiComparator implements Comparator {

    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = 0;
        switch (kind) {
            case 1:
                return ((PlaybackEntry) ((RecordingPlaybackListener) left)).key
                        .compareTo(((PlaybackEntry) ((RecordingPlaybackListener) right)).key);
            // Only the first prefixLength characters of each file name are compared; a name
            // shorter than that makes substring throw StringIndexOutOfBoundsException.
            case 2:
                Charset charset = ReportPersistence.charset;
                String otherName = ((File) right).getName().substring(0, ReportPersistence.prefixLength);
                return ((File) left).getName().substring(0, ReportPersistence.prefixLength).compareTo(otherName);
            // The arguments are swapped, so files sort by name in descending order.
            case 3:
                Charset charset2 = ReportPersistence.charset;
                return ((File) right).getName().compareTo(((File) left).getName());
            // Orders by key and breaks ties by id; kind 5 reverses that priority.
            case 4:
                int cmp = ((KeyReference) left).key.compareTo(((KeyReference) right).key);
                return cmp == 0 ? ErrorMapper.compare(((KeyReference) left).id, ((KeyReference) right).id) : cmp;
            case 5:
                int cmp2 = ErrorMapper.compare(((KeyReference) left).id, ((KeyReference) right).id);
                return cmp2 == 0 ? ((KeyReference) left).key.compareTo(((KeyReference) right).key) : cmp2;
            case 6:
                // The arguments are swapped, so Longs sort largest first.
                return ((Long) right).compareTo((Long) left);
            case 7:
                DocumentSnapshotData leftData = (DocumentSnapshotData) left;
                DocumentSnapshotData rightData = (DocumentSnapshotData) right;
                byte[] buffer = QuickWordHolder.buffer;
                // Orders by version value and breaks ties by document key.
                int compare = Long.compare(leftData.version.value, rightData.version.value);
                return compare == 0 ? leftData.key.compareTo(rightData.key) : compare;
            case 8:
                return ErrorMapper.compare(((OrderedEntry) left).position, ((OrderedEntry) right).position);
            case 9:
                DocumentRecord document = (DocumentRecord) left;
                return document.key.compareTo(((DocumentRecord) right).key);
            case 10:
                return ((PathKey) left).compareTo((PathKey) right);
            case 12:
                return DocumentValues.valueOf((DocumentRecord) left)
                        .compareWith(DocumentValues.valueOf((DocumentRecord) right));
            case 13:
                return ((Comparable) left).compareTo(right);
            // A shorter array always sorts first, whatever its content. Arrays of equal length
            // compare byte by byte as signed values: {1} vs {0,0} gives -1, and {-1} vs {1} gives
            // -2. Identical arrays leave the loop and return 0.
            case 0:
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                if (leftBytes.length != rightBytes.length) {
                    return leftBytes.length - rightBytes.length;
                }
                for (int i = 0; i < leftBytes.length; i++) {
                    byte leftByte = leftBytes[i];
                    byte rightByte = rightBytes[i];
                    if (leftByte != rightByte) {
                        return leftByte - rightByte;
                    }
                }
                break;
            // Kind 11 and any kind without its own case land here and use natural Comparable
            // ordering, the same as kind 13.
            default:
                MultiAdapter adapter = ErrorMapper.adapter;
                result = ((Comparable) left).compareTo((Comparable) right);
                break;
        }
        return result;
    }
}
