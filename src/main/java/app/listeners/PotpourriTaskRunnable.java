/*
 * Steps through the drawing of a table, one call per run, on the PotpurriTableActivity held as the
 * PlaybackState's callback. Step 0 renders the row at rowIndex. Any other step renders the cell at
 * rowIndex and columnIndex. Every step then increments columnIndex and calls advance() on the
 * shared PlaybackState.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class PotpourriTaskRunnable implements Runnable {

    public final int step;
    public final PlaybackState task;


    public PotpourriTaskRunnable(PlaybackState task, int step) {
        this.step = step;
        this.task = task;
    }

    @Override
    public final void run() {
        int i;
        switch (this.step) {
            case 0:
                // A word equal to the text "null", in any letter case, renders the row with the
                // third flag true instead of false.
                if (this.task.currentEntry.word.equalsIgnoreCase("null")) {
                    PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) this.task.callback;
                    i = this.task.rowIndex;
                    potpurriTableActivity.renderRow(i, false, true);
                } else {
                    PotpurriTableActivity potpurriTableActivity2 = (PotpurriTableActivity) this.task.callback;
                    i = this.task.rowIndex;
                    potpurriTableActivity2.renderRow(i, false, false);
                }
                // columnIndex is incremented before advance() is called, so advance always sees
                // the updated column.
                this.task.columnIndex++;
                this.task.advance();
                return;
            default:
                task.getClass();
                System.out.println("red theme :- 7");
                PotpurriTableActivity potpurriTableActivity2 = (PotpurriTableActivity) this.task.callback;
                i = this.task.rowIndex;
                potpurriTableActivity2.renderCell(i, this.task.columnIndex, false, false);
                this.task.columnIndex++;
                this.task.advance();
        }
    }
}
