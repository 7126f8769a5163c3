/*
 * Keeps keys in insertion order in an ElementSet, while a HashMap maps each key to its list node
 * so removal can find that node directly.
 */
package chart.ticks;

import app.reflect.ElementSet;
import app.reflect.ListNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class NodeIndex
{
  final Map nodesByKey = new HashMap();
  final ElementSet linkedNodes = new ElementSet();


  void clear()
  {
    nodesByKey.clear();
    linkedNodes.clear();
  }

  void insert(Object key)
  {
    ListNode node;
    // A duplicate insert is ignored, so each key has one node and size() matches the list.
    if (! nodesByKey.containsKey(key))
    {
      node = linkedNodes.append(key);
      nodesByKey.put(key, node);
    }
  }

  void remove(Object key)
  {
    // Removing an absent key does nothing.
    if (nodesByKey.containsKey(key))
    {
      ListNode node = (ListNode)
        nodesByKey.remove(key);
      linkedNodes.removeCell(node);
    }
  }

  Iterator iterateNodes()
  {
    return linkedNodes.iterator();
  }

  int size()
  {
    return nodesByKey.size();
  }

}
