package notification;

public class WordOfTheDayNotifier {
}
