/*
 * Adapts PoseVisitor callbacks onto the object returned by the wrapper's getDelegate(), ignoring
 * the IRenderHandler argument. Each callback passes its values unchanged to one differently named
 * setter, so the callback-to-setter pairing is the whole behaviour.
 */
package app.core;

public class ForwardingListener implements PoseVisitor {
	final WorldWrapper  target;

	ForwardingListener( WorldWrapper wrapper )
	{
		super();
		this.target = wrapper;
	}

	@Override
	public void setOffsetX( IRenderHandler pool, double offsetX )
	{
		// The delegate is fetched from the wrapper on every call rather than cached here.
		this.target.getDelegate().setDiameter(offsetX );
	}

	@Override
	public void setBoxBounds( IRenderHandler pool, double minY, double maxY, long time )
	{
		this.target.getDelegate().setTransition(minY, maxY, time );
	}

	@Override
	public void setOrigin( IRenderHandler pool, double x, double y )
	{
		this.target.getDelegate().setCenter(x, y );
	}

	@Override
	public void setMode( IRenderHandler pool, int mode )
	{
		this.target.getDelegate().setWarningTime(mode );
	}

	@Override
	public void setLayer( IRenderHandler pool, int layer )
	{
		this.target.getDelegate().setWarningBlocks(layer );
	}

	@Override
	public void setAlpha( IRenderHandler pool, double mode )
	{
		this.target.getDelegate().setDamagePerBlock(mode );
	}

	@Override
	public void setDepth( IRenderHandler pool, double depth )
	{
		this.target.getDelegate().setSafeZone(depth );
	}
}
