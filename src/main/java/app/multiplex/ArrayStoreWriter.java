package app.multiplex;

public class ArrayStoreWriter {
}
