/*
 * Any command fired on an Alert switches that alert's own display to the shared static
 * Alert.nextDisplayable.
 */
package javax.microedition.lcdui;

final class AlertCommandListener
implements CommandListener
{
	AlertCommandListener()
	{ }

	@Override
	public void commandAction(Command command, Displayable displayable)
	{
		Display display = ((Alert) displayable).display;
		display.setCurrent(Alert.nextDisplayable);
	}
}
