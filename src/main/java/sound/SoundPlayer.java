package sound;

public class SoundPlayer {
}
