HyongPlayer - showing Hyongs of Taekwondo
Part of jfi
