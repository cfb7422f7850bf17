/*
 * JUnit 4 tests for DurationMeasure's state rules. They check that the running flag follows start
 * and stop, that a repeated start or stop and a reset while running throw RuntimeException, and
 * that measured durations cover a 100 ms sleep.
 */
package com.gn.common.measuring;

import org.junit.Assert;
import org.junit.Test;

public class DurationMeasureTest
{
	@Test
	public void testIsRunning()
	{
		DurationMeasure measurer = new DurationMeasure();
		Assert.assertFalse(measurer.isRunning());

		measurer.start();
		Assert.assertTrue(measurer.isRunning());

		measurer.stop();
		Assert.assertFalse(measurer.isRunning());
	}

	@Test
	public void testStart()
	{
		DurationMeasure measurer = new DurationMeasure();
		measurer.start();

		Assert.assertTrue(measurer.isRunning());
		// currentTimeMillis readings are positive, so a value above zero shows a clock reading was
		// stored.
		Assert.assertTrue(measurer.getStartTime() > 0);

	}

	@Test(expected=RuntimeException.class)
	public void testStart_DoubleStart()
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		// The second call sees the running flag set and throws, which the expected attribute
		// requires.
		measurer.start();
	}

	@Test
	public void testStop()
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		measurer.stop();

		Assert.assertFalse(measurer.isRunning());
		Assert.assertTrue(measurer.getStopTime() > 0);
	}

	@Test(expected=RuntimeException.class)
	public void testStop_StopBeforeStart()
	{
		DurationMeasure measurer = new DurationMeasure();
		// A new instance is not running, since the constructor only resets, so stop throws.
		measurer.stop();
	}

	@Test(expected=RuntimeException.class)
	public void testStop_DoubleStop()
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		measurer.stop();

		measurer.stop();
	}

	@Test
	public void testReset() throws InterruptedException
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		Thread.sleep(100);
		measurer.stop();
		// Reset is allowed because stop cleared the running flag; afterwards both times hold the
		// same reading.
		measurer.reset();

		Assert.assertEquals(measurer.getStopTime(), measurer.getStartTime());
	}

	@Test(expected=RuntimeException.class)
	public void testReset_ResetWhenRunning()
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		measurer.reset();
	}

	@Test
	public void testGetDuration() throws InterruptedException
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		Thread.sleep(100);
		measurer.stop();

		// The duration is stop minus start, and the sleep between them should keep it at 100 or
		// more.
		Assert.assertTrue(measurer.getDurationMillis() >= 100);
	}

	@Test
	public void testGetDuration_WhileRunning() throws InterruptedException
	{
		DurationMeasure measurer = new DurationMeasure();

		measurer.start();
		Thread.sleep(100);
		// While running, the duration uses the current clock, so it reaches 100 without stop being
		// called.
		Assert.assertTrue(measurer.getDurationMillis() >= 100);
	}
}
