package ch.qos.logback.core.joran.spi;

import ch.qos.logback.core.joran.action.Action;
import ch.qos.logback.core.joran.action.ImplicitAction;
import ch.qos.logback.core.joran.event.BodyEvent;
import ch.qos.logback.core.joran.event.EndEvent;
import ch.qos.logback.core.joran.event.SaxEvent;
import ch.qos.logback.core.joran.event.StartEvent;
import ch.qos.logback.core.spi.ContextAwareImpl;
import ch.qos.logback.core.status.ErrorStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.helpers.AttributesImpl;

/**
 * Given a list of SAX events and an Interpreter, EventPlayer executes
 * or plays each event in turn.
 */
public class EventPlayer {

    public final Interpreter interpreter;
    public List<SaxEvent> eventList;
    /**
     * Kept as a field, so during play it holds the index of the event being handled; play resets
     * it to 0.
     */
    public int currentIndex;

    public EventPlayer(Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    /**
     * Replaces eventList and currentIndex on each call. Every StartEvent pushes exactly one list
     * onto actionListStack and every EndEvent pops one, so a balanced event list leaves the stack
     * and the element path as they were found.
     */
    public final void play(List<SaxEvent> eventList) {
        this.eventList = eventList;
        SaxEvent se;
        for (currentIndex = 0; currentIndex < this.eventList.size(); currentIndex++) {
            se = this.eventList.get(currentIndex);

            if (se instanceof StartEvent) {
                StartEvent startEvent = (StartEvent) se;
                // The locator is updated before any action runs for this event; body and end
                // events do the same.
                interpreter.locator = startEvent.locator;
                AttributesImpl attributes = startEvent.attributes;
                String tagName = startEvent.localName;
                // Falls back to the qualified name when the local name is null or empty.
                if (tagName == null || tagName.length() < 1) {
                    tagName = startEvent.qName;
                }
                ElementPath elementPath = interpreter.elementPath;
                // The tag is appended even while skipping, so the path always mirrors the nesting
                // and the matching end event can remove it.
                elementPath.partList.add(tagName);
                InterpretationContext ic = interpreter.interpretationContext;
                // While skip is set, no rule lookup or begin call happens for this element; the
                // else branch pushes an empty list instead.
                if (interpreter.skip == null) {
                    HashMap<ElementSelector, List<Action>> rules = interpreter.ruleStore.rules;
                    List<Action> actions = null;

                    // exact match, ignoring case
                    for (ElementSelector selector : rules.keySet()) {
                        ArrayList<String> parts = selector.partList;
                        // Exact match compares only selectors with as many parts as the path, part
                        // by part ignoring case; the first hit in HashMap iteration order wins.
                        if (elementPath.partList.size() != parts.size()) {
                            continue;
                        }
                        boolean equal = true;
                        for (int i = 0; i < parts.size(); i++) {
                            if (!selector.get(i).equalsIgnoreCase(elementPath.get(i))) {
                                equal = false;
                                break;
                            }
                        }
                        if (equal) {
                            actions = rules.get(selector);
                            break;
                        }
                    }

                    // longest tail match for selectors of the form */a/b
                    if (actions == null) {
                        int longest = 0;
                        ElementSelector best = null;
                        for (ElementSelector selector : rules.keySet()) {
                            ArrayList<String> parts = selector.partList;
                            if (parts.size() > 1 && selector.get(0).equals("*")) {
                                int size = parts.size();
                                ArrayList<String> pathParts = elementPath.partList;
                                int pathSize = pathParts.size();
                                int matched = 0;
                                if (size != 0 && pathSize != 0) {
                                    int limit = size <= pathSize ? size : pathSize;
                                    for (int i = 1; i <= limit
                                            && parts.get(size - i).equalsIgnoreCase(pathParts.get(pathSize - i)); i++) {
                                        matched++;
                                    }
                                }
                                // Only a full match of the non-wildcard parts qualifies, and the
                                // strict > keeps the first selector found among equally long ones.
                                if (matched == size - 1 && matched > longest) {
                                    longest = matched;
                                    best = selector;
                                }
                            }
                        }
                        if (best != null) {
                            actions = rules.get(best);
                        }
                    }

                    // longest prefix match for selectors of the form a/b/*
                    if (actions == null) {
                        int longest = 0;
                        ElementSelector best = null;
                        for (ElementSelector selector : rules.keySet()) {
                            if ("*".equals(selector.peekLast())) {
                                ArrayList<String> parts = selector.partList;
                                int size = parts.size();
                                ArrayList<String> pathParts = elementPath.partList;
                                int pathSize = pathParts.size();
                                int matched = 0;
                                if (size != 0 && pathSize != 0) {
                                    int limit = size <= pathSize ? size : pathSize;
                                    for (int i = 0; i < limit
                                            && parts.get(i).equalsIgnoreCase(pathParts.get(i)); i++) {
                                        matched++;
                                    }
                                }
                                // A lone * selector needs matched 0, which can never beat longest
                                // 0, so it is never chosen here.
                                if (matched == parts.size() - 1 && matched > longest) {
                                    longest = matched;
                                    best = selector;
                                }
                            }
                        }
                        if (best != null) {
                            actions = rules.get(best);
                        }
                    }

                    // selectors of the form */a/b/* contained in the current path
                    if (actions == null) {
                        int longest = 0;
                        ElementSelector best = null;
                        for (ElementSelector selector : rules.keySet()) {
                            String last = selector.peekLast();
                            ArrayList<String> parts = selector.partList;
                            String first = parts.size() > 1 ? selector.get(0) : null;
                            // Applies to selectors that start and end with *; first is null for
                            // one-part selectors, so a lone * is excluded.
                            if ("*".equals(last) && "*".equals(first)) {
                                ArrayList<String> inner = new ArrayList<>(parts);
                                if (inner.size() > 2) {
                                    inner.remove(0);
                                    inner.remove(inner.size() - 1);
                                }
                                ElementSelector innerSelector = new ElementSelector(0);
                                ArrayList<String> innerParts = new ArrayList<>();
                                innerSelector.partList = innerParts;
                                innerParts.addAll(inner);
                                int matched;
                                // A substring test on the stable string forms; the score is the
                                // inner part count, so the longest inner sequence wins and ties
                                // keep the first found.
                                if (elementPath.toStableString().contains(innerSelector.toStableString())) {
                                    matched = innerParts.size();
                                } else {
                                    matched = 0;
                                }
                                if (matched > longest) {
                                    longest = matched;
                                    best = selector;
                                }
                            }
                        }
                        if (best != null) {
                            actions = rules.get(best);
                        }
                    }

                    // fall back to the first applicable implicit action
                    if (actions == null) {
                        // The first implicit action whose isApplicable accepts the path and
                        // context is wrapped in a one-element list.
                        for (ImplicitAction implicitAction : interpreter.implicitActions) {
                            if (implicitAction.isApplicable(elementPath, ic)) {
                                actions = new ArrayList<>(1);
                                actions.add(implicitAction);
                                break;
                            }
                        }
                    }

                    ContextAwareImpl cai = interpreter.cai;
                    if (actions != null) {
                        // Pushed before begin runs, so this element's body and end events find the
                        // list on top of the stack.
                        interpreter.actionListStack.add(actions);
                        for (Action action : actions) {
                            try {
                                action.begin(ic, tagName, attributes);
                            } catch (ActionException e) {
                                // The path is copied because elementPath keeps changing in place;
                                // the loop still calls begin on any later actions in the list.
                                ElementPath skipPath = new ElementPath();
                                skipPath.partList.addAll(elementPath.partList);
                                interpreter.skip = skipPath;
                                cai.addError("ActionException in Action for tag [" + tagName + "]", e);
                            } catch (RuntimeException e) {
                                ElementPath skipPath = new ElementPath();
                                skipPath.partList.addAll(elementPath.partList);
                                interpreter.skip = skipPath;
                                cai.addError("RuntimeException in Action for tag [" + tagName + "]", e);
                            }
                        }
                    } else {
                        // EMPTY_LIST keeps the stack balanced for the matching end event, which
                        // recognises it by identity and calls no end methods.
                        interpreter.actionListStack.add(Interpreter.EMPTY_LIST);
                        String errMsg = "no applicable action for [" + tagName + "], current ElementPath  is ["
                                + elementPath + "]";
                        cai.addStatus(new ErrorStatus(cai.getOrigin(), errMsg));
                    }
                } else {
                    interpreter.actionListStack.add(Interpreter.EMPTY_LIST);
                }
                // For start events fireInPlay runs after the begin calls, whereas body and end
                // events fire before their actions.
                ic.fireInPlay(se);
            }
            if (se instanceof BodyEvent) {
                interpreter.interpretationContext.fireInPlay(se);
                BodyEvent bodyEvent = (BodyEvent) se;
                interpreter.locator = bodyEvent.locator;
                String body = bodyEvent.text;
                // Null or whitespace-only bodies end up empty and reach no action.
                if (body != null) {
                    body = body.trim();
                }
                // The top list belongs to the innermost open element; for elements nested inside a
                // skipped one it is EMPTY_LIST, so nothing runs.
                List<Action> actions = interpreter.actionListStack.peek();
                if (body != null && body.length() > 0 && actions != null) {
                    for (Action action : actions) {
                        try {
                            action.body(interpreter.interpretationContext, body);
                        } catch (ActionException e) {
                            interpreter.cai.addError("Exception in end() methd for action [" + action + "]", e);
                        }
                    }
                }
            }
            if (se instanceof EndEvent) {
                interpreter.interpretationContext.fireInPlay(se);
                EndEvent endEvent = (EndEvent) se;
                interpreter.locator = endEvent.locator;
                // Popped before the skip check, so the stack stays balanced whether or not end
                // methods run.
                List<Action> actions = interpreter.actionListStack.pop();
                ElementPath elementPath = interpreter.elementPath;
                if (interpreter.skip != null) {
                    // Skipping ends at the end event of the element whose begin failed, while its
                    // tag is still on the path; its own end methods are not called.
                    if (interpreter.skip.equals(elementPath)) {
                        interpreter.skip = null;
                    }
                } else if (actions != Interpreter.EMPTY_LIST) {
                    String tagName = endEvent.localName;
                    if (tagName == null || tagName.length() < 1) {
                        tagName = endEvent.qName;
                    }
                    ContextAwareImpl cai = interpreter.cai;
                    if (actions != null) {
                        for (Action action : actions) {
                            try {
                                action.end(interpreter.interpretationContext, tagName);
                            } catch (ActionException e) {
                                cai.addError("ActionException in Action for tag [" + tagName + "]", e);
                            } catch (RuntimeException e) {
                                cai.addError("RuntimeException in Action for tag [" + tagName + "]", e);
                            }
                        }
                    }
                }
                ArrayList<String> parts = elementPath.partList;
                // The tag is removed only after end methods ran with it still on the path; the
                // isEmpty check guards against an end event with no matching start.
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            }
        }
    }

}
