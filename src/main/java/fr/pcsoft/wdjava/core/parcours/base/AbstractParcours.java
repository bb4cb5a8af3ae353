/*
 * Holds the state of a range traversal (start, end, step, current position, direction, cyclic
 * flag) and drives it through testParcours. The first call runs the testFirst hook for the
 * direction, and later calls run the regular test; each passing test bumps count and calls
 * advance. The constructor stores the bounds and then runs checkTypes and initIteration, so those
 * hooks run before any subclass constructor body. reset rewinds count and the started flag and
 * reruns initIteration.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class AbstractParcours implements IWDParcours {
	protected WDObjet start = null;
	protected WDObjet end = null;
	protected WDObjet step = null;
	protected WDObjet current = null;
	protected long count = 0;
	protected boolean forward = true;
	/**
	 * Private so that only testParcours and reset switch between the first and the regular tests.
	 */
	private boolean started = false;
	protected boolean cyclic = false;

	protected AbstractParcours(WDObjet start, WDObjet end,
			WDObjet current, WDObjet step, boolean forward,
			boolean cyclic) {
		super();
		this.start = start;
		this.end = end;
		this.current = current;
		this.forward = forward;
		this.cyclic = cyclic;
		this.step = step;
		checkTypes();
		initIteration();
	}
		
	protected abstract boolean testForward();
	protected abstract boolean testFirstBackward();
	protected abstract boolean testBackward();
	protected abstract void advance();
	protected abstract boolean testFirstForward();
	protected abstract void initIteration();
	protected abstract void checkTypes();

	@Override
	public int getIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void release() {
		start = null;
		end = null;
		current = null;		
	}

	@Override
	public void reset() {
		count = 0;
		started = false;
		initIteration();
	}

	@Override
	public boolean testParcours() {
		boolean toReturn = false;
		// The first call uses the "first" tests, later calls the regular ones
		if(!started) {
			started = true;
			if(forward)
				toReturn = testFirstForward();
			else
				toReturn = testFirstBackward();
		} else {
			if(forward) {
				toReturn = testForward();
			}else{
				toReturn = testBackward();
			}
		}
		if (toReturn) {
			count++;
			advance();
		}
		return toReturn;
	}
	
}
