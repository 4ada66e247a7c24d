/*
 * Paints the connector lines for four matching-game fragments, choosing which one by the kind set
 * in its constructor. The view keeps no segment data of its own: each draw reads and writes
 * coordinate fields and a list of earlier segments on its source fragment. Depending on a flag on
 * that fragment, a draw either paints the stored segments and the fragment's live segment and then
 * stores that segment, or only replays the stored ones. For the word challenge,
 * AnswerClickListener sets the live coordinates before adding this view.
 */
package app.guessword;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class StrokeView extends View {
    /**
     * Fixed by the constructor used: 0 image challenge, 1 image game, 2 word challenge, 3 word
     * match. onDraw casts source according to this value, so the two must agree.
     */
    public final int kind;
    public final Fragment source; // fragment whose line segments this view paints
    /**
     * Shared by every kind; each constructor gives it the same colour and a 10-pixel stroke.
     */
    public final Paint paint = new Paint();

    /**
     * The four constructors differ only in the kind they store and the fragment type they accept.
     * The paint setup is repeated in each.
     */
    public StrokeView(ImageMatchChallengeFragment imageChallenge, Activity activity) {
        super(activity);
        kind = 0;
        source = imageChallenge;
        paint.setColor(Color.parseColor("#009E63"));
        paint.setStrokeWidth(10.0f);
    }

    public StrokeView(ImageMatchGameFragment imageGame, Activity activity) {
        super(activity);
        kind = 1;
        source = imageGame;
        paint.setColor(Color.parseColor("#009E63"));
        paint.setStrokeWidth(10.0f);
    }

    public StrokeView(WordMatchChallengeFragment wordChallenge, Activity activity) {
        super(activity);
        kind = 2;
        source = wordChallenge;
        paint.setColor(Color.parseColor("#009E63"));
        paint.setStrokeWidth(10.0f);
    }

    public StrokeView(WordMatchFragment wordFragment, Activity activity) {
        super(activity);
        kind = 3;
        source = wordFragment;
        paint.setColor(Color.parseColor("#009E63"));
        paint.setStrokeWidth(10.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        int kind = this.kind;
        Fragment source = this.source;
        // Each branch runs only on the fragment type matching kind. The default branch covers kind
        // 3, the highest value any constructor sets.
        switch (kind) {
            case 0: {
                ImageMatchChallengeFragment imageChallenge = (ImageMatchChallengeFragment) source;
                // While hintShown is false, the stored segments in pendingItems are redrawn, then
                // the live segment from touchX/touchY to startX/startY is drawn and appended. Each
                // such draw pass appends the live segment again, so pendingItems grows by one per
                // pass.
                if (!imageChallenge.hintShown) {
                    super.onDraw(canvas);
                    for (int i = 0; i < imageChallenge.pendingItems.size(); i++) {
                        // dragX, dragY, shakeX and shakeY hold the segment being replayed,
                        // overwriting whatever the fragment had stored in them.
                        imageChallenge.dragX = imageChallenge.pendingItems.get(i).startX;
                        imageChallenge.dragY = imageChallenge.pendingItems.get(i).startY;
                        imageChallenge.shakeX = imageChallenge.pendingItems.get(i).endX;
                        imageChallenge.shakeY = imageChallenge.pendingItems.get(i).endY;
                        System.out.println(" coodinates :" + imageChallenge.touchX + " " + imageChallenge.touchY + " " + imageChallenge.startX + " " + imageChallenge.startY);
                        canvas.drawLine(imageChallenge.dragX, imageChallenge.dragY, imageChallenge.shakeX, imageChallenge.shakeY, paint);
                    }
                    canvas.drawLine(imageChallenge.touchX, imageChallenge.touchY, imageChallenge.startX, imageChallenge.startY, paint);
                    LineSegment lineSegment = new LineSegment();
                    lineSegment.startX = imageChallenge.touchX;
                    lineSegment.startY = imageChallenge.touchY;
                    lineSegment.endX = imageChallenge.startX;
                    lineSegment.endY = imageChallenge.startY;
                    imageChallenge.pendingItems.add(lineSegment);
                } else {
                    for (int i = 0; i < imageChallenge.pendingItems.size(); i++) {
                        imageChallenge.touchX = imageChallenge.pendingItems.get(i).startX;
                        imageChallenge.touchY = imageChallenge.pendingItems.get(i).startY;
                        imageChallenge.startX = imageChallenge.pendingItems.get(i).endX;
                        imageChallenge.startY = imageChallenge.pendingItems.get(i).endY;
                        System.out.println(" coodinates :" + imageChallenge.touchX + " " + imageChallenge.touchY + " " + imageChallenge.startX + " " + imageChallenge.startY);
                        canvas.drawLine(imageChallenge.touchX, imageChallenge.touchY, imageChallenge.startX, imageChallenge.startY, paint);
                    }
                }
                return;
            }
            case 1: {
                ImageMatchGameFragment imageGame = (ImageMatchGameFragment) source;
                // Same pattern for the image game, with showHint as the flag. The ScreenRect
                // entries in categoryList hold the start in left/top and the end in right/bottom.
                if (!imageGame.showHint) {
                    super.onDraw(canvas);
                    for (int i = 0; i < imageGame.categoryList.size(); i++) {
                        imageGame.dragX = imageGame.categoryList.get(i).left;
                        imageGame.dragY = imageGame.categoryList.get(i).top;
                        imageGame.shakeX = imageGame.categoryList.get(i).right;
                        imageGame.shakeY = imageGame.categoryList.get(i).bottom;
                        System.out.println(" coodinates :" + imageGame.touchX + " " + imageGame.touchY + " " + imageGame.startX + " " + imageGame.startY);
                        canvas.drawLine(imageGame.dragX, imageGame.dragY, imageGame.shakeX, imageGame.shakeY, paint);
                    }
                    canvas.drawLine(imageGame.touchX, imageGame.touchY, imageGame.startX, imageGame.startY, paint);
                    ScreenRect rect = new ScreenRect();
                    rect.left = imageGame.touchX;
                    rect.top = imageGame.touchY;
                    rect.right = imageGame.startX;
                    rect.bottom = imageGame.startY;
                    imageGame.categoryList.add(rect);
                } else {
                    for (int i = 0; i < imageGame.categoryList.size(); i++) {
                        imageGame.touchX = imageGame.categoryList.get(i).left;
                        imageGame.touchY = imageGame.categoryList.get(i).top;
                        imageGame.startX = imageGame.categoryList.get(i).right;
                        imageGame.startY = imageGame.categoryList.get(i).bottom;
                        System.out.println(" coodinates :" + imageGame.touchX + " " + imageGame.touchY + " " + imageGame.startX + " " + imageGame.startY);
                        canvas.drawLine(imageGame.touchX, imageGame.touchY, imageGame.startX, imageGame.startY, paint);
                    }
                }
                return;
            }
            case 2: {
                WordMatchChallengeFragment wordChallenge = (WordMatchChallengeFragment) source;
                // Unlike the other kinds, the word challenge replays every stored FloatRect before
                // testing its flag, using posX, posY, slotWidth and slotHeight as holders.
                for (int i = 0; i < wordChallenge.selectedCategories.size(); i++) {
                    wordChallenge.posX = wordChallenge.selectedCategories.get(i).left;
                    wordChallenge.posY = wordChallenge.selectedCategories.get(i).top;
                    wordChallenge.slotWidth = wordChallenge.selectedCategories.get(i).right;
                    wordChallenge.slotHeight = wordChallenge.selectedCategories.get(i).bottom;
                    System.out.println(" coodinates :" + wordChallenge.slotRight + " " + wordChallenge.slotTop + " " + wordChallenge.startX + " " + wordChallenge.startY);
                    canvas.drawLine(wordChallenge.posX, wordChallenge.posY, wordChallenge.slotWidth, wordChallenge.slotHeight, paint);
                }
                // After a correct match, AnswerClickListener leaves awaitingAnswer false, with
                // slotRight/slotTop at the word view and startX/startY at the option. That segment
                // is drawn and stored in selectedCategories. For example, a word at (40, 300)
                // sized 200 by 60 and an option at (500, 320) that is 60 high give a line from
                // (240, 240) to (500, 260).
                if (!wordChallenge.awaitingAnswer) {
                    super.onDraw(canvas);
                    canvas.drawLine(wordChallenge.slotRight, wordChallenge.slotTop, wordChallenge.startX, wordChallenge.startY, paint);
                    FloatRect rect = new FloatRect();
                    rect.left = wordChallenge.slotRight;
                    rect.top = wordChallenge.slotTop;
                    rect.right = wordChallenge.startX;
                    rect.bottom = wordChallenge.startY;
                    wordChallenge.selectedCategories.add(rect);
                } else {
                    for (int i = 0; i < wordChallenge.selectedCategories.size(); i++) {
                        wordChallenge.slotRight = wordChallenge.selectedCategories.get(i).left;
                        wordChallenge.slotTop = wordChallenge.selectedCategories.get(i).top;
                        wordChallenge.startX = wordChallenge.selectedCategories.get(i).right;
                        wordChallenge.startY = wordChallenge.selectedCategories.get(i).bottom;
                        System.out.println(" coodinates :" + wordChallenge.slotRight + " " + wordChallenge.slotTop + " " + wordChallenge.startX + " " + wordChallenge.startY);
                        canvas.drawLine(wordChallenge.slotRight, wordChallenge.slotTop, wordChallenge.startX, wordChallenge.startY, paint);
                    }
                }
                return;
            }
            default: {
                // Kind 3 uses tileWidth/tileHeight as the live segment's start point and
                // xOffset/yOffset as its end point.
                WordMatchFragment wordFragment = (WordMatchFragment) source;
                // While answered is false, the stored ViewBounds in selectedItems are replayed
                // through startX, startY, endX and endY, then the live segment is drawn and
                // appended.
                if (!wordFragment.answered) {
                    super.onDraw(canvas);
                    for (int i = 0; i < wordFragment.selectedItems.size(); i++) {
                        wordFragment.startX = wordFragment.selectedItems.get(i).left;
                        wordFragment.startY = wordFragment.selectedItems.get(i).top;
                        wordFragment.endX = wordFragment.selectedItems.get(i).right;
                        wordFragment.endY = wordFragment.selectedItems.get(i).bottom;
                        System.out.println(" coodinates :" + wordFragment.tileWidth + " " + wordFragment.tileHeight + " " + wordFragment.xOffset + " " + wordFragment.yOffset);
                        canvas.drawLine(wordFragment.startX, wordFragment.startY, wordFragment.endX, wordFragment.endY, paint);
                    }
                    canvas.drawLine(wordFragment.tileWidth, wordFragment.tileHeight, wordFragment.xOffset, wordFragment.yOffset, paint);
                    ViewBounds gesturePoints = new ViewBounds();
                    gesturePoints.left = wordFragment.tileWidth;
                    gesturePoints.top = wordFragment.tileHeight;
                    gesturePoints.right = wordFragment.xOffset;
                    gesturePoints.bottom = wordFragment.yOffset;
                    wordFragment.selectedItems.add(gesturePoints);
                } else {
                    // Once answered, only the stored segments are painted, and each is first
                    // copied into the live fields.
                    for (int i = 0; i < wordFragment.selectedItems.size(); i++) {
                        wordFragment.tileWidth = wordFragment.selectedItems.get(i).left;
                        wordFragment.tileHeight = wordFragment.selectedItems.get(i).top;
                        wordFragment.xOffset = wordFragment.selectedItems.get(i).right;
                        wordFragment.yOffset = wordFragment.selectedItems.get(i).bottom;
                        System.out.println(" coodinates :" + wordFragment.tileWidth + " " + wordFragment.tileHeight + " " + wordFragment.xOffset + " " + wordFragment.yOffset);
                        canvas.drawLine(wordFragment.tileWidth, wordFragment.tileHeight, wordFragment.xOffset, wordFragment.yOffset, paint);
                    }
                }
                return;
            }
        }
    }
}
