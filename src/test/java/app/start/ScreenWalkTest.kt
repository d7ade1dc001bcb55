package app.start

/**
 * A new user's walk from the launcher on a phone of 360x740 dp (StartApp's screen), played by StartApp in its
 * strict form: a tap that reaches no shown control (0 px, off the screen, under another control or window), or
 * a control or text on a screen that is 0 px or off it, fails the walk.
 */
class ScreenWalkTest : StartApp() {
    override val stepsFile = "src/test/java/app/start/screen-walk-steps.txt"
    override val strict = true
}
