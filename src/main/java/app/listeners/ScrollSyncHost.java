package app.listeners;

/**
 * The screen whose two table halves ScrollSyncView keeps scrolled together (the potpurri table).
 */
public interface ScrollSyncHost {
}
