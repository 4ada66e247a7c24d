package app.layout;

/**
 * Layout parameters of a coordinator layout's child: the behavior that reacts for it.
 */
public class CoordinatorParams {
    public Object behavior;
}
