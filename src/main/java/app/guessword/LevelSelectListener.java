/*
 * Maps a tapped child of the game list to a game number in the GameTabFragment's pendingIndex,
 * then opens GameLevelActivity with it as selGame. Each mode shows the progress bar, sets
 * delayedNavigation on the GameActivity and uses its own child-to-game table. Every path except
 * the not-installed ones posts a GameTabRunnable 1500 ms later. Mode 2 may first show an image
 * download dialog. Mode 3 and the default open the level only when the package for the saved
 * target language is installed; otherwise they toast and finish the activity. Every branch returns
 * true, so the click counts as handled.
 */
package app.guessword;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GameTabFragment;

import java.io.PrintStream;

import app.words.AppDataManager;
import app.words.WordDatabase;
import helpers.DebugLog;

public final class LevelSelectListener implements ExpandableListView.OnChildClickListener {
    public final GameTabFragment fragment;
    /**
     * Selects the child table: mode 0 maps to games 0, 4 and 12; 1 to 0, 4, 12 and 3; 2 to 10, 11
     * and 13; 3 to 8, 6 and 5; any other value to 5 and 6.
     */
    public final int mode;

    public LevelSelectListener(GameTabFragment tabFragment, int mode) {
        this.mode = mode;
        this.fragment = tabFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        switch (this.mode)
        {
            case 0:
            {
                // 0 is View.VISIBLE, so the bar is shown before the level activity opens.
                this.fragment.progressBar.setVisibility(0);
                ((GameActivity) this.fragment.getActivity()).delayedNavigation = true;
                // A child position outside this table leaves pendingIndex at whatever an earlier
                // click set.
                if (childPosition != 0)
                {
                    if (childPosition != 1)
                    {
                        if (childPosition == 2)
                        {
                            this.fragment.pendingIndex = 12;
                        }
                    }
                    else
                    {
                        this.fragment.pendingIndex = 4;
                    }
                }
                else
                {
                    this.fragment.pendingIndex = 0;
                }

                Intent intent = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                // selGame carries the number chosen above, the same key DownloadDialogListener
                // uses for its GameLevelActivity intents.
                intent.putExtra("selGame", this.fragment.pendingIndex);
                this.fragment.startActivity(intent);
                // Runs 1500 ms after the level activity is started, with code 0 for this mode.
                new Handler().postDelayed(new GameTabRunnable(this.fragment, 0), 1500);
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append("selgame :");
                DebugLog.log(sb, this.fragment.pendingIndex, out);
                return true;
            }

            case 1:
            {
                this.fragment.progressBar.setVisibility(0);
                ((GameActivity) this.fragment.getActivity()).delayedNavigation = true;
                // Same table as mode 0 plus a fourth child, which maps to game 3.
                if (childPosition == 0)
                {
                    this.fragment.pendingIndex = 0;
                }
                else if (childPosition == 1)
                {
                    this.fragment.pendingIndex = 4;
                }
                else if (childPosition == 2)
                {
                    this.fragment.pendingIndex = 12;
                }
                else if (childPosition == 3)
                {
                    this.fragment.pendingIndex = 3;
                }

                Intent intent2 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                intent2.putExtra("selGame", this.fragment.pendingIndex);
                this.fragment.startActivity(intent2);
                new Handler().postDelayed(new GameTabRunnable(this.fragment, 1), 1500L);
                PrintStream out2 = System.out;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("selgame :");
                DebugLog.log(sb2, this.fragment.pendingIndex, out2);
                return true;
            }
            case 2:
            {
                this.fragment.progressBar.setVisibility(0);
                ((GameActivity) this.fragment.getActivity()).delayedNavigation = true;
                if (childPosition != 0)
                {
                    if (childPosition != 1)
                    {
                        if (childPosition == 2)
                        {
                            this.fragment.pendingIndex = 13;
                        }
                    }
                    else
                    {
                        this.fragment.pendingIndex = 11;
                    }
                }
                else
                {
                    this.fragment.pendingIndex = 10;
                }

                // The checks run in order: complete first, then image_dialog_counter, and either
                // one opens the level at once. Failing both, the dialog appears when tabFlag is
                // off or no download or extraction is running. For example, tabFlag on with a
                // download running skips the dialog and opens the level.
                if (this.fragment.prefs.getBoolean("complete", false))
                {
                    Intent intent3 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent3.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent3);
                    // Only this path posts code 2; the other three paths of this mode post code 3.
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 2), 1500);

                }
                else if (this.fragment.prefs.getBoolean("image_dialog_counter", false))
                {
                    Intent intent4 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent4.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent4);
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 3), 1500);
                }
                else if (!GameTabFragment.tabFlag || (!AppDataManager.isDownloadInProgress(this.fragment
                        .getActivity()) && !AppDataManager.isExtracting(this.fragment.getActivity())))
                {
                    // setCancelable(false) means back presses and outside taps do not close the
                    // dialog. The player must press OK or Cancel, which are handled by
                    // DownloadDialogListener2 with action 0 or 1.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getActivity());
                    builder2.setMessage(this.fragment.labels.get("lblDownloadImagesAlert"));
                    builder2.setCancelable(false);
                    builder2.setPositiveButton(this.fragment.labels.get("lblOkAlert"), new DownloadDialogListener2(this.fragment, 0));
                    builder2.setNegativeButton(this.fragment.labels.get("lblCancelAlert"), new DownloadDialogListener2(this.fragment, 1));
                    // show creates and shows the dialog, so the message view exists when
                    // findViewById runs; gravity 17 is Gravity.CENTER.
                    Dialog dialog = builder2.show();
                    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                    textView.setGravity(17);
                    dialog.show();
                    // The runnable is posted here even though no level activity is started on this
                    // path.
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 3), 1500);
                }
                else
                {
                    Intent intent5 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent5.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent5);
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 3), 1500);
                }
                return true;
            }
            case 3:
            {
                this.fragment.progressBar.setVisibility(0);
                ((GameActivity) this.fragment.getActivity()).delayedNavigation = true;
                if (childPosition != 0)
                {
                    if (childPosition != 1)
                    {
                        if (childPosition == 2)
                        {
                            this.fragment.pendingIndex = 5;
                        }
                    }
                    else
                    {
                        this.fragment.pendingIndex = 6;
                    }
                }
                else
                {
                    this.fragment.pendingIndex = 8;
                }
                AppDataManager instance2 = AppDataManager.getInstance(this.fragment.getActivity());
                WordDatabase instance3 = WordDatabase.getInstance(this.fragment.getActivity());
                GameTabFragment fragment2 = this.fragment;
                // target_language_id defaults to 0 when unset, and its name is looked up in
                // WordDatabase to test whether that package is installed.
                String langugeName = instance3.getLanguageName(fragment2.prefs.getInt("target_language_id", 0));

                if (instance2.isPackageInstalled(langugeName))
                {
                    Intent intent6 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent6.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent6);
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 4), 1500);
                }
                else
                {
                    PrintStream out4 = System.out;
                    String message = this.fragment.labels.get("msgStopMultipleDownloading");
                    out4.println(message);
                    GameTabFragment tab_fragment = this.fragment;
                    // The same label is read twice, once for standard output and once for the
                    // toast.
                    String download_warning = tab_fragment.labels.get("msgStopMultipleDownloading");

                    // The toast uses the application context, which outlives the activity finished
                    // on the next line.
                    AppDataManager.showLongToast(this.fragment.getActivity().getApplicationContext(), download_warning);

                    this.fragment.getActivity().finish();
                }
                return true;
            }
            default:
            {
                this.fragment.progressBar.setVisibility(0);
                ((GameActivity) this.fragment.getActivity()).delayedNavigation = true;
                // Only children 0 and 1 are mapped here; any other child keeps the previous
                // pendingIndex.
                if (childPosition != 0)
                {
                    if (childPosition == 1)
                    {
                        this.fragment.pendingIndex = 6;
                    }
                }
                else
                {
                    this.fragment.pendingIndex = 5;
                }
                AppDataManager instance = AppDataManager.getInstance(this.fragment.getActivity());
                WordDatabase instance2 = WordDatabase.getInstance(this.fragment.getActivity());
                GameTabFragment fragment3 = this.fragment;
                String langName = instance2.getLanguageName(fragment3.prefs.getInt("target_language_id", 0));

                // Same installed-package test as mode 3, with the branches in the opposite order.
                if (!instance.isPackageInstalled(langName))
                {
                    System.out.println(this.fragment.labels.get("msgStopMultipleDownloading"));
                    GameTabFragment tab_fragment2 = this.fragment;
                    String labelStr = tab_fragment2.labels.get("msgStopMultipleDownloading");

                    AppDataManager.showLongToast(this.fragment.getActivity().getApplicationContext(), labelStr);
                    this.fragment.getActivity().finish();
                }
                else
                {
                    Intent i = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    GameTabFragment tab_fragment2 = this.fragment;
                    int packageIndex = tab_fragment2.pendingIndex;

                    i.putExtra("selGame", packageIndex);
                    this.fragment.startActivity(i);
                    new Handler().postDelayed(new GameTabRunnable(this.fragment, 5), 1500L);
                }
                return true;
            }
        }
    }
}
