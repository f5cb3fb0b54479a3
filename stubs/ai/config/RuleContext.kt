// Stand-in for the context object that TaggedDispatcher's merged rule walk passes on to contributors; the walk only hands it over.
package ai.config

interface RuleContext
