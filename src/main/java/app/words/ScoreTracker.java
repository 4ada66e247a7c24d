/*
 * Accumulates a score of wrongStreak*10, scaled by 50/correctStreak when correctStreak is nonzero.
 * Example: correct 2 and wrong 1 add 10/2*50 = 250, while correct 0 and wrong 1 add 10. decay cuts
 * a positive total by 10%, so 250 becomes 225.
 */
package app.words;

public final class ScoreTracker {
    public float total = 0.0f;

    public final void addScore(int correctStreak, int wrongStreak) {
        float result = wrongStreak * 10;
        if (correctStreak != 0) {
            result = (result / correctStreak) * 50.0f;
        }
        this.total += result;
    }

    public final float decay() {
        float f = this.total;
        if (f > 0.0f) {
            this.total = f - (float) (f * 0.1d);
        }
        return this.total;
    }
}
