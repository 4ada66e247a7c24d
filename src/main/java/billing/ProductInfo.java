package billing;

public interface ProductInfo {
}
