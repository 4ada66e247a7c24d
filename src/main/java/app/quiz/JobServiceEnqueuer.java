package app.quiz;

public class JobServiceEnqueuer {
}
