package rpc.core;

public class ParcelReader {
}
