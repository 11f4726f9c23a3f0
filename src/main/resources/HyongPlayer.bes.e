HyongPlayer: shows Hyongs (forms) of Taekwondo step by step.
Feet, shoulders, hip, head and hands of each part step are drawn; the table on the right describes the movements.
Usage: Start plays the sequence, Stop halts it, the arrows go one step forward or back.
In expert mode an own step file (tab separated columns as in the built-in sequences) can be chosen.
Run as application: java de.dorrira.jfi.Taekwondo.HyongPlayer
