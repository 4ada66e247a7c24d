package zc;

public interface Continuation {
}
