/*
 * Measures elapsed wall-clock milliseconds between a start and a stop call using
 * System.currentTimeMillis. start resets both times to the current moment and sets the running
 * flag, stop records the stop time and clears the flag, and reset is refused while running. The
 * private setters keep the start time no later than the stop time, so the order in which they are
 * called matters.
 */
package com.gn.common.measuring;

public class DurationMeasure
{
	private long startTime;

	public long getStartTime()
	{
		return this.startTime;
	}

	private void setStartTime(long value)
	{
		if (value < 0)
		{
			throw new IllegalArgumentException("The start time could not been set, because the passed start time \"" + value + "\" is negative.");
		}

		// Rule: the start time may never exceed the stop time, which is why reset sets the stop
		// time first.
		if (value > this.getStopTime())
		{
			throw new IllegalArgumentException("The start time could not been set, because the passed start time \"" + value + "\" is chronologically after the stop time.");
		}

		this.startTime = value;
	}

	private long stopTime;

	public long getStopTime()
	{
		return this.stopTime;
	}

	private void setStopTime(long value)
	{
		if (value < 0)
		{
			throw new IllegalArgumentException("The stop time could not been set, because the passed stop time \"" + value + "\" is negative.");
		}

		if (value < this.getStartTime())
		{
			throw new IllegalArgumentException("The stop time could not been set, because the passed stop time \"" + value + "\" is chronologically before the start time.");
		}

		this.stopTime = value;
	}

	private boolean running;

	public boolean isRunning()
	{
		return this.running;
	}

	public void setRunning(boolean value)
	{
		this.running = value;
	}

	public DurationMeasure()
	{
		// Running is still false here, so reset does not throw and both times become the current
		// moment.
		this.reset();
	}

	public void start()
	{
		if (this.isRunning())
		{
			throw new RuntimeException("The duration measurement could not been started, because it was already started.");
		}

		// Moves the start time to now; the stop time equals it until stop is called.
		this.reset();
		this.setRunning(true);
	}

	public long stop()
	{
		if (!this.isRunning())
		{
			throw new RuntimeException("The duration measurement could not been stopped, because it was not started.");
		}

		this.setStopTime(System.currentTimeMillis());
		this.setRunning(false);
		return this.getDurationMillis();
	}

	public void reset()
	{
		if (this.isRunning())
		{
			throw new RuntimeException("The duration measurement could not been reseted, because it's currently running.");
		}

		// The stop time must be set first: setting the start time to now while the stop time still
		// holds an older reading would exceed it and throw in setStartTime.
		this.setStopTime(System.currentTimeMillis());
		this.setStartTime(this.getStopTime());
		this.setRunning(false);
	}

	public long getDurationMillis()
	{
		// While running the duration grows, otherwise it ends at the stop time.
		long endTime = this.isRunning() ? System.currentTimeMillis() : this.getStopTime();
		// Example: start 1000 and stop 1250 give 250.
		return endTime - this.getStartTime();
	}
}
