package app.core;

public class TaskEntry
{
    public Class <? extends StructureComponent3 > targetClass;
    public final int priority;
    public int count;
    public int maxCount;
    public boolean flag;

    public TaskEntry(Class <? extends StructureComponent3 > targetClass, int priority, int maxCount, boolean flag)
    {
        this.targetClass = targetClass;
        this.priority = priority;
        this.maxCount = maxCount;
        this.flag = flag;
    }

    public TaskEntry(Class <? extends StructureComponent3 > targetClass, int priority, int maxCount)
    {
        this(targetClass, priority, maxCount, false);
    }

    public boolean hasCapacityFor(int level)
    {
        return this.maxCount == 0 || this.count < this.maxCount;
    }

    public boolean hasCapacity()
    {
        return this.maxCount == 0 || this.count < this.maxCount;
    }
}
