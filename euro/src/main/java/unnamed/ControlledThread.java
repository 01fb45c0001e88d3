/*
 * A thread that runs the Runnable it was given, and also holds the fragment that owns it and a
 * running flag. run() only hands off to Thread.run.
 */
package unnamed;

class ControlledThread extends Thread
{
	final LivePlayerFragment owner;
	boolean running = true;

	public void setRunning(boolean running)
	{
		this.running = running;
	}

	public ControlledThread(LivePlayerFragment owner, Runnable runnable)
	{
		super(runnable);
		this.owner = owner;
	}

	@Override
	public void run()
	{
		super.run();
	}
}
