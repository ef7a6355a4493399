/*
 * Directed graph over vertices 0 to vertexCount-1, stored as one integer list per vertex, with a
 * topological sort by repeatedly removing vertices that have no incoming edges. The adjacency
 * field is typed Object and cast back to List<Integer>[] on each use. Only the sized constructor
 * fills it, so callers must use that constructor and add an edge u→v by appending v to list u
 * before sorting.
 */
package app.phone.ocr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class Graph {


    public int vertexCount;
    public Object adjacency;

    public Graph() {}

    public Graph(int vertexCount)
    {
        this.vertexCount = vertexCount;
        this.adjacency = new ArrayList[this.vertexCount];
        for (int i = 0; i < this.vertexCount; i++)
        {
            ((List<Integer>[]) this.adjacency)[i] = new ArrayList<Integer>();
        }
    }

    /**
     * 拓扑排序
     *
     * @return 拓扑排序顺序
     */
    public Vector<Integer> topologicalSort()
    {
        Vector<Integer> result = new Vector<>();
        // rudu holds each vertex's in-degree; every occurrence of v in any list counts, so a
        // duplicate edge adds two and is later removed twice.
        int[] rudu = new int[vertexCount];
        for (int i = 0; i < vertexCount; i++)
        {
            for (int v : ((List<Integer>[]) adjacency)[i])
            {
                rudu[v]++;
            }
        }
        LinkedList<Integer> queue = new LinkedList<>();
        for (int i = 0; i < vertexCount; i++)
        {
            if (rudu[i] == 0)
            {
                queue.add(i);
            }
        }
        int count = 0;
        // Example with edges 0→1 and 1→2: in-degrees are [0,1,1], 0 is dequeued first, freeing 1,
        // then 2, giving the order 0,1,2.
        while (!queue.isEmpty())
        {
            int u = queue.poll();
            result.add(u);

            for (Iterator iterator = ((List<Integer>[]) adjacency)[u].iterator(); iterator.hasNext();)
            {
                int v = (int) iterator.next();
                if (--rudu[v] == 0)
                {
                    queue.add(v);
                }
            }
            count++;
        }
        // count falls short of vertexCount only when some vertices never reach in-degree zero,
        // which happens only on a cycle.
        if (count != vertexCount)
        {
            throw new IllegalStateException("Exists a cycle in the graph");
        }
        return result;
    }
}
