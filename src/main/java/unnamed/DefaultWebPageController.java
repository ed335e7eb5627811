package unnamed;

/**
 * The controller a GSWebViewProvider uses while no screen has set one: every request is ignored.
 */
public class DefaultWebPageController implements WebPageController {
}
