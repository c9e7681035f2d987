package app.core;

public
class ManagedTask extends StackInventory
{

    final TaskManager manager;

    ManagedTask(TaskManager manager, String name, boolean privat, int maxStackSize)
    {
        super(name, privat, maxStackSize);
        this.manager = manager;
    }

    @Override
    public int getMaxStackSize()
    {
        return 64;
    }

    @Override
    public void notifyListeners()
    {
        super.notifyListeners();
        manager.onTaskChanged(this);
    }

}
