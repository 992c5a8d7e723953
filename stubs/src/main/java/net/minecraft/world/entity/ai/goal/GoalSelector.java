// Stand-in for Minecraft's GoalSelector: runs goals by priority; a goal waits while a higher one holds a flag it needs.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private record Entry(int priority, Goal goal) {
	}

	private final List<Entry> goals = new ArrayList<>();
	private final List<Entry> running = new ArrayList<>();

	/** addGoal */
	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void tick() {
		for (Entry entry : new ArrayList<>(running)) {
			if (!entry.goal.m_8045_()) {
				running.remove(entry);
				entry.goal.m_8041_();
			}
		}
		for (Entry entry : goals) {
			if (running.contains(entry) || running.stream().anyMatch(r -> r.priority <= entry.priority && !Collections.disjoint(r.goal.getFlags(), entry.goal.getFlags())))
				continue;
			if (entry.goal.m_8036_()) {
				for (Entry other : new ArrayList<>(running)) {
					// Any running goal sharing a flag is replaced here; Minecraft keeps one that
					// is not interruptable.
					if (!Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) {
						running.remove(other);
						other.goal.m_8041_();
					}
				}
				running.add(entry);
				entry.goal.m_8056_();
			}
		}
		for (Entry entry : new ArrayList<>(running))
			entry.goal.m_8037_();
	}
}
