package ads;

public interface BannerAdListener {
}
