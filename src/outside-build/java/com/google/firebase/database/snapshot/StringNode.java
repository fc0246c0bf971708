/*
 * Leaf node that holds a string value with a priority node, and compares, hashes, tests equality
 * and copies itself by that text and priority.
 */
package com.google.firebase.database.snapshot;

import unnamed.HashUtilities;

public class StringNode extends LeafNode {
  public final String text;

  /**
   * Compares lexicographically with String.compareTo; the cast throws if the other leaf is not a
   * StringNode.
   */
  @Override
  public int a(LeafNode otherNode) {
    StringNode otherStringNode = (StringNode) otherNode;
    return this.text.compareTo(otherStringNode.text);
  }

  public StringNode(String text, Node priority) {
    super(priority);
    this.text = text;
  }

  @Override
  public LeafType f() {
    return LeafType.String;
  }

  @Override
  public Object getValue() {
    return text;
  }

  @Override
  public String F(HashVersion version) {
    // Hash version ordinal 0 puts the raw text after the priority hash and "string:", ordinal 1
    // puts stringHashV2 of the text there instead, and any other version throws.
    switch (version.ordinal()) {
      case 0:
        return this.getPriorityHash(version) + "string:" + text;
      case 1:
        StringBuilder builder = new StringBuilder();
        builder.append(getPriorityHash(version));
        builder.append("string:");
        builder.append(HashUtilities.stringHashV2(text));
        return builder.toString();
      default:
        throw new IllegalArgumentException("Invalid hash version for string node: " + version);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof StringNode)) {
      return false;
    }
    StringNode otherString = (StringNode) other;
    return text.equals(otherString.text) && priority.equals(otherString.priority);
  }

  @Override
  public int hashCode() {
    return text.hashCode() + priority.hashCode();
  }

  /**
   * Returns a new node with the same text and the given priority, leaving this node unchanged.
   */
  @Override
  public Node w(Node priority) {
    return new StringNode(text, priority);
  }
}
