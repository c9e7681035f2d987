/*
 * Keeps PathPoint nodes in an array-backed binary min-heap ordered by fCost, with the smallest at
 * index 0. Each node records its own slot in heapIndex. add, siftUp and siftDown keep that index
 * in step, so changeCost can re-sift a node in place, and removeFirst resets it to -1.
 */
package app.core;

public class NodeHeap
{
    private PathPoint[] heap = new PathPoint[128];
    private int size;

    public PathPoint add(PathPoint node)
    {
        // A non-negative heapIndex means the node already sits in a heap, so it is rejected.
        if (node.heapIndex >= 0)
        {
            throw new IllegalStateException("OW KNOWS!");
        }
        else
        {
            if (this.size == this.heap.length)
            {
                // A full array doubles in size, for example 128 slots become 256.
                PathPoint[] nodes = new PathPoint[this.size << 1];
                System.arraycopy(this.heap, 0, nodes, 0, this.size);
                this.heap = nodes;
            }

            this.heap[this.size] = node;
            node.heapIndex = this.size;
            this.siftUp(this.size++);
            return node;
        }
    }

    public void clear()
    {
        this.size = 0;
    }

    /**
     * Callers must check isEmpty first: on an empty heap, size drops to -1 and indexing with it
     * throws.
     */
    public PathPoint removeFirst()
    {
        PathPoint node = this.heap[0];
        // The last node takes the root's place and sinks back into position, and its old slot is
        // nulled.
        this.heap[0] = this.heap[--this.size];
        this.heap[this.size] = null;

        if (this.size > 0)
        {
            this.siftDown(0);
        }

        node.heapIndex = -1;
        return node;
    }

    /**
     * The node must already be in this heap. A lower cost can only move it toward the root, and a
     * higher one only toward the leaves.
     */
    public void changeCost(PathPoint node, float cost)
    {
        float f = node.fCost;
        node.fCost = cost;

        if (cost < f)
        {
            this.siftUp(node.heapIndex);
        }
        else
        {
            this.siftDown(node.heapIndex);
        }
    }

    private void siftUp(int index)
    {
        PathPoint node = this.heap[index];
        float f = node.fCost;

        while (index > 0)
        {
            // The parent of slot i is (i - 1) / 2, so slot 5 sits under slot 2. An equal cost
            // stops the climb.
            int parentIndex = index - 1 >> 1;
            PathPoint parent = this.heap[parentIndex];

            if (f >= parent.fCost)
            {
                break;
            }

            this.heap[index] = parent;
            parent.heapIndex = index;
            index = parentIndex;
        }

        this.heap[index] = node;
        node.heapIndex = index;
    }

    private void siftDown(int index)
    {
        PathPoint node = this.heap[index];
        float f = node.fCost;

        while (true)
        {
            // The children of slot i are 2i + 1 and 2i + 2, so slot 1 has 3 and 4. A missing right
            // child counts as infinitely costly, and on equal costs the right child is taken.
            int j = 1 + (index << 1);
            int k = j + 1;

            if (j >= this.size)
            {
                break;
            }

            PathPoint node1 = this.heap[j];
            float f1 = node1.fCost;
            PathPoint node2;
            float f2;

            if (k >= this.size)
            {
                node2 = null;
                f2 = Float.POSITIVE_INFINITY;
            }
            else
            {
                node2 = this.heap[k];
                f2 = node2.fCost;
            }

            if (f1 < f2)
            {
                if (f1 >= f)
                {
                    break;
                }

                this.heap[index] = node1;
                node1.heapIndex = index;
                index = j;
            }
            else
            {
                if (f2 >= f)
                {
                    break;
                }

                this.heap[index] = node2;
                node2.heapIndex = index;
                index = k;
            }
        }

        this.heap[index] = node;
        node.heapIndex = index;
    }

    public boolean isEmpty()
    {
        return this.size == 0;
    }
}
