// Stand-in for an unserved SDK's internal style value (not served by the registry; origin not
// identified): ViewTaskRunnable kind 7 passes it to ViewStyler.apply. Holds nothing.
package styling;

public class Style {
}
