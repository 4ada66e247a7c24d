/*
 * The row call and the cell call share the enabled and missing flags; the cell call also takes a
 * column.
 */
package app.callbacks;

/**
 * The potpurri table that turbo play marks while it plays: a whole row, or one cell of it.
 */
public interface PotpurriCallback {
    void renderRow(int row, boolean enabled, boolean missing);

    void renderCell(int row, int column, boolean enabled, boolean missing);
}
