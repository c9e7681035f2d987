package app.core;

import java.util.List;

import net.minecraft.entity.Entity;

public class ComponentResolver {

    public static ConfigNode resolveComponent(CommandSender cmdSender, ConfigNode component, Entity sender) throws TranslatableException {
        ConfigNode result;
        if (component instanceof ScoreComponent) {
            ScoreComponent scoreComponent = (ScoreComponent)component;
            String s = scoreComponent.getName();

            if (EntitySelector.isValidSelector(s)) {
                List<Entity> players = EntitySelector.findEntities(cmdSender, s, Entity.class);

                if (players.size() != 1) {
                    throw new EntityNotFoundException("commands.generic.selector.notFound", s);
                }

                Entity entity = players.get(0);
                if (entity instanceof AbstractPlayer) {
                    s = entity.getName();
                } else {
                    s = entity.getCachedUniqueIdString();
                }
            }

            if (sender != null && s.equals("*")) {
                s = sender.getName();
            }

            result = new ScoreComponent(s, scoreComponent.getObjective());
            ((ScoreComponent)result).setValue(scoreComponent.getScoreText());
            ((ScoreComponent)result).resolve(cmdSender);
        }
        else if (component instanceof SelectorComponent) {
            String pattern = ((SelectorComponent)component).getPattern();
            result = EntitySelector.findCenter(cmdSender, pattern);

            if (result == null) {
                result = new TextComponent("");
            }
        }
        else if (component instanceof TextComponent) {
            result = new TextComponent(((TextComponent)component).getText());
        }
        else if (component instanceof KeybindComponent) {
            result = new KeybindComponent(((KeybindComponent)component).getKeybind());
        }
        else {
            if (!(component instanceof TranslatableText)) {
                return component;
            }

            Object[] args = ((TranslatableText)component).getArgs();

            for (int i = 0; i < args.length; ++i)
            {
                Object arg = args[i];

                if (arg instanceof ConfigNode)
                {
                    args[i] = resolveComponent(cmdSender, (ConfigNode)arg, sender);
                }
            }

            result = new TranslatableText(((TranslatableText)component).getKey(), args);
        }

        Style style = component.getValue();

        if (style != null) {
            result.setValue(style.copy());
        }

        for (ConfigNode itextcomponent : component.getChildren()) {
            result.merge(resolveComponent(cmdSender, itextcomponent, sender));
        }

        return result;
    }
}
